package com.peldelia.ext.data.xpath;

/**
 * One place in a path walked by an XPathContext: the root, a property step or an item of a collection.
 */
public class Pointer {

	private String path;

	private int index;

	Object value;

	Pointer(String path, int index, Object value) {
		this.path = path;
		this.index = index;
		this.value = value;
	}

	/**
	 * The bare property name of a property step; null for the root and for an item.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * For an item its index from 1; for a property step the index its step names, 0 if none.
	 */
	public int getIndex() {
		return index;
	}
}
