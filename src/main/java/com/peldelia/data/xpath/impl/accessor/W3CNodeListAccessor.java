package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.Pointer;
import com.peldelia.ext.data.xpath.XPathContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Accessor for a DOM NodeList; setting an item sets its text. Items are not created one by one: the
 * list grows by appending elements to its owner. It has no named properties: the locator takes a
 * named step on a collection to its first item.
 */
public class W3CNodeListAccessor extends AbstractCollectionAccessor {

	public boolean accept(Class parentClass) {
		return NodeList.class.isAssignableFrom(parentClass);
	}

	public int getOrder() {
		return 550;
	}

	/**
	 * Appends elements named as the collection to its owner (the pointers before the current item)
	 * and returns the same, live, list.
	 */
	public Object expandCapacity(XPathContext context, Object collectionValue, int capacity) {
		Pointer collectionPointer = context.getPreviousPointer(context.getCurrentPointer());
		Element owner = (Element) context.getPointerValue(context.getPreviousPointer(collectionPointer));
		for (int i = ((NodeList) collectionValue).getLength(); i < capacity; i++) {
			W3CElementAccessor.appendChildElement(owner, collectionPointer.getPath());
		}
		return collectionValue;
	}

	public int getCollectionSize(XPathContext context, Object collectionValue) {
		return ((NodeList) collectionValue).getLength();
	}

	public Object getItemValue(XPathContext context, Object collectionValue, int index) {
		return ((NodeList) collectionValue).item(index);
	}

	public void setItemValue(XPathContext context, Object collectionValue, int index, Object itemValue) {
		((NodeList) collectionValue).item(index).setTextContent(itemValue == null ? null : itemValue.toString());
	}

	public void addItemValue(XPathContext context, Object collectionValue, Object itemValue) {
		throw new UnsupportedOperationException("not supported this operation.");
	}

	public void removeItemValue(XPathContext context, Object collectionValue, int index) {
		Node item = ((NodeList) collectionValue).item(index);
		item.getParentNode().removeChild(item);
	}

	/**
	 * A node list's items are made by growing it, not one by one.
	 */
	public Object createPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		throw new UnsupportedOperationException("not supported this operation.");
	}
}
