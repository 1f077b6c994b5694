package com.peldelia.ext.data.xpath;

import java.util.ArrayList;
import java.util.List;

/**
 * The chain of pointers walked along a path: the root, then one per property step and, for a step
 * "name[n]", an item pointer right after it. So an item's collection is the previous pointer and the
 * collection's owner the one before it.
 */
public class XPathContext {

	private boolean lenient;

	private List<Pointer> pointers = new ArrayList<Pointer>();

	/**
	 * A lenient context lets missing values be made instead of refused.
	 */
	public XPathContext(Object root, boolean lenient) {
		this.lenient = lenient;
		pointers.add(new Pointer(null, 0, root));
	}

	public boolean isLenient() {
		return lenient;
	}

	/**
	 * Adds a pointer after the current one: a property step (path is its name, index the one its step
	 * names or 0) or an item (path null, index from 1). Its value is set later.
	 */
	public Pointer addPointer(String path, int index) {
		Pointer pointer = new Pointer(path, index, null);
		pointers.add(pointer);
		return pointer;
	}

	public Pointer getCurrentPointer() {
		return pointers.get(pointers.size() - 1);
	}

	/**
	 * The pointer before the given one; null before the root.
	 */
	public Pointer getPreviousPointer(Pointer pointer) {
		int i = pointers.indexOf(pointer);
		return i > 0 ? pointers.get(i - 1) : null;
	}

	public Object getPointerValue(Pointer pointer) {
		return pointer.value;
	}

	public void setPointerValue(Pointer pointer, Object value) {
		pointer.value = value;
	}

	/**
	 * The path from the root up to the pointer, e.g. "a/b[2]/c".
	 */
	public String getXPath(Pointer pointer) {
		StringBuilder xpath = new StringBuilder();
		for (Pointer p : pointers.subList(1, pointers.indexOf(pointer) + 1)) {
			if (p.getPath() == null) {
				xpath.append('[').append(p.getIndex()).append(']');
			} else {
				xpath.append(xpath.length() == 0 ? "" : "/").append(p.getPath());
			}
		}
		return xpath.toString();
	}
}
