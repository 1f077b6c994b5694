package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.XPathContext;

import java.util.List;

/**
 * Accessor for a List. It has no named properties: the locator takes a named step on a collection
 * to its first item.
 */
public class ListAccessor extends AbstractCollectionAccessor {

	public boolean accept(Class parentClass) {
		return List.class.isAssignableFrom(parentClass);
	}

	public int getOrder() {
		return 500;
	}

	/**
	 * Pads the list with nulls and returns the same list.
	 */
	public Object expandCapacity(XPathContext context, Object collectionValue, int capacity) {
		List list = (List) collectionValue;
		while (list.size() < capacity) {
			list.add(null);
		}
		return list;
	}

	public int getCollectionSize(XPathContext context, Object collectionValue) {
		return ((List) collectionValue).size();
	}

	public Object getItemValue(XPathContext context, Object collectionValue, int index) {
		return ((List) collectionValue).get(index);
	}

	public void setItemValue(XPathContext context, Object collectionValue, int index, Object itemValue) {
		((List) collectionValue).set(index, itemValue);
	}

	public void addItemValue(XPathContext context, Object collectionValue, Object itemValue) {
		((List) collectionValue).add(itemValue);
	}

	public void removeItemValue(XPathContext context, Object collectionValue, int index) {
		((List) collectionValue).remove(index);
	}
}
