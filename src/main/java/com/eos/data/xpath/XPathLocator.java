package com.eos.data.xpath;

import com.peldelia.ext.data.xpath.CollectionAccessor;
import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.ObjectAccessorRegistry;
import com.peldelia.ext.data.xpath.Pointer;
import com.peldelia.ext.data.xpath.XPathContext;

/**
 * Sets values by path in any object the accessors reach: data objects, maps, lists, sets, arrays,
 * beans and DOM elements. A path's steps are divided by "/", each "name", "name[n]" (n from 1) or
 * "~N" (a property index).
 */
public class XPathLocator {

	private static final XPathLocator INSTANCE = new XPathLocator();

	private XPathLocator() {

	}

	public static XPathLocator getInstance() {
		return INSTANCE;
	}

	/**
	 * Walks the path from root and sets value at its end. With create, a missing value on the way is
	 * made and a short collection grows; without it, a missing step is refused with
	 * XPathLocatorException.
	 */
	public void setValue(Object root, String path, Object value, boolean create) {
		XPathContext context = new XPathContext(root, create);
		String[] steps = path.split("/");
		for (int i = 0; i < steps.length; i++) {
			String name = steps[i];
			int index = 0;
			int bracket = name.indexOf('[');
			if (bracket > 0) {
				index = Integer.parseInt(name.substring(bracket + 1, name.length() - 1));
				name = name.substring(0, bracket);
			}
			boolean last = i == steps.length - 1;

			Object parent = context.getPointerValue(context.getCurrentPointer());
			if (ObjectAccessorRegistry.getObjectAccessor(parent.getClass()) instanceof CollectionAccessor) {
				// A named step on a collection resolves against its first item.
				parent = item(context, 1, false, null);
			}
			ObjectAccessor accessor = ObjectAccessorRegistry.getObjectAccessor(parent.getClass());
			Pointer pointer = context.addPointer(name, index);
			if (!accessor.propertyIsExist(context, parent, name)) {
				throw new XPathLocatorException("'" + context.getXPath(pointer) + "' does not exist!");
			}
			if (last && index == 0) {
				accessor.setPropertyValue(context, parent, name, value);
				return;
			}
			Object propertyValue = accessor.getPropertyValue(context, parent, name);
			if (propertyValue == null) {
				if (!create) {
					throw new XPathLocatorException("'" + context.getXPath(pointer) + "' is null!");
				}
				propertyValue = accessor.createPropertyValue(context, parent, name);
				if (accessor.getPropertyValue(context, parent, name) == null) {
					accessor.setPropertyValue(context, parent, name, propertyValue);
				}
			}
			context.setPointerValue(pointer, propertyValue);
			if (index > 0) {
				item(context, index, last, value);
			}
		}
	}

	/**
	 * Steps to item n (from 1) of the collection held by the current pointer and returns it, or sets
	 * it to value when the step is the last. With create, a short collection grows and a missing item
	 * is made.
	 */
	private Object item(XPathContext context, int n, boolean last, Object value) {
		Pointer collectionPointer = context.getCurrentPointer();
		Object collection = context.getPointerValue(collectionPointer);
		ObjectAccessor found = ObjectAccessorRegistry.getObjectAccessor(collection.getClass());
		if (!(found instanceof CollectionAccessor)) {
			throw new XPathLocatorException("'" + context.getXPath(collectionPointer) + "' is not a collection!");
		}
		CollectionAccessor accessor = (CollectionAccessor) found;
		Pointer pointer = context.addPointer(null, n);
		if (accessor.getCollectionSize(context, collection) < n) {
			if (!context.isLenient()) {
				throw new XPathLocatorException("'" + context.getXPath(pointer) + "' does not exist!");
			}
			Object grown = accessor.expandCapacity(context, collection, n);
			if (grown != collection) {
				// A new collection (an array) replaces the old one on its owner.
				Object owner = context.getPointerValue(context.getPreviousPointer(collectionPointer));
				ObjectAccessorRegistry.getObjectAccessor(owner.getClass()).setPropertyValue(context, owner,
						collectionPointer.getPath(), grown);
				context.setPointerValue(collectionPointer, grown);
				collection = grown;
			}
		}
		if (last) {
			accessor.setItemValue(context, collection, n - 1, value);
			return null;
		}
		Object item = accessor.getItemValue(context, collection, n - 1);
		if (item == null) {
			if (!context.isLenient()) {
				throw new XPathLocatorException("'" + context.getXPath(pointer) + "' is null!");
			}
			item = accessor.createPropertyValue(context, collection, collectionPointer.getPath());
			if (accessor.getItemValue(context, collection, n - 1) == null) {
				accessor.setItemValue(context, collection, n - 1, item);
			}
		}
		context.setPointerValue(pointer, item);
		return item;
	}
}
