package com.peldelia.ext.data.xpath;

/**
 * Accessor for a collection, whose items are reached by an index from 0.
 */
public interface CollectionAccessor extends ObjectAccessor {

	/**
	 * Grows the collection to hold at least capacity items and returns the collection that holds
	 * them: the same one, or a new one (an array) that replaces it on its owner.
	 */
	Object expandCapacity(XPathContext context, Object collectionValue, int capacity);

	int getCollectionSize(XPathContext context, Object collectionValue);

	Object getItemValue(XPathContext context, Object collectionValue, int index);

	void setItemValue(XPathContext context, Object collectionValue, int index, Object itemValue);

	void addItemValue(XPathContext context, Object collectionValue, Object itemValue);

	void removeItemValue(XPathContext context, Object collectionValue, int index);
}
