package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.XPathContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Accessor for a Set, whose items are indexed in its iteration order. It has no named properties:
 * the locator takes a named step on a collection to its first item.
 */
public class SetAccessor extends AbstractCollectionAccessor {

	public boolean accept(Class parentClass) {
		return Set.class.isAssignableFrom(parentClass);
	}

	public int getOrder() {
		return 510;
	}

	/**
	 * A set cannot hold the placeholders that growing by index needs.
	 */
	public Object expandCapacity(XPathContext context, Object collectionValue, int capacity) {
		throw new UnsupportedOperationException("a set cannot grow to an index.");
	}

	public int getCollectionSize(XPathContext context, Object collectionValue) {
		return ((Set) collectionValue).size();
	}

	public Object getItemValue(XPathContext context, Object collectionValue, int index) {
		return new ArrayList((Set) collectionValue).get(index);
	}

	/**
	 * Replaces the item and adds all items again, so an ordered set keeps its order.
	 */
	public void setItemValue(XPathContext context, Object collectionValue, int index, Object itemValue) {
		Set set = (Set) collectionValue;
		List items = new ArrayList(set);
		items.set(index, itemValue);
		set.clear();
		set.addAll(items);
	}

	public void addItemValue(XPathContext context, Object collectionValue, Object itemValue) {
		((Set) collectionValue).add(itemValue);
	}

	public void removeItemValue(XPathContext context, Object collectionValue, int index) {
		((Set) collectionValue).remove(getItemValue(context, collectionValue, index));
	}
}
