package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.XPathContext;

import java.lang.reflect.Array;

/**
 * Accessor for an array. Its length is fixed: it grows into a new array, and items are not added or
 * removed. It has no named properties: the locator takes a named step on a collection to its first
 * item.
 */
public class ArrayAccessor extends AbstractCollectionAccessor {

	public boolean accept(Class parentClass) {
		return parentClass.isArray();
	}

	public int getOrder() {
		return 530;
	}

	/**
	 * Returns a new array of the capacity holding the old items, or the array itself when it is long
	 * enough.
	 */
	public Object expandCapacity(XPathContext context, Object collectionValue, int capacity) {
		int length = Array.getLength(collectionValue);
		if (length >= capacity) {
			return collectionValue;
		}
		Object array = Array.newInstance(collectionValue.getClass().getComponentType(), capacity);
		System.arraycopy(collectionValue, 0, array, 0, length);
		return array;
	}

	public int getCollectionSize(XPathContext context, Object collectionValue) {
		return Array.getLength(collectionValue);
	}

	public Object getItemValue(XPathContext context, Object collectionValue, int index) {
		return Array.get(collectionValue, index);
	}

	public void setItemValue(XPathContext context, Object collectionValue, int index, Object itemValue) {
		Array.set(collectionValue, index, itemValue);
	}

	public void addItemValue(XPathContext context, Object collectionValue, Object itemValue) {
		throw new UnsupportedOperationException("not supported this operation.");
	}

	public void removeItemValue(XPathContext context, Object collectionValue, int index) {
		throw new UnsupportedOperationException("not supported this operation.");
	}
}
