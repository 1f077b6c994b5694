package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.CollectionAccessor;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;
import com.peldelia.ext.data.xpath.XPathContext;

/**
 * Base of the collection accessors. A collection has no named properties: the locator takes a
 * named step on a collection to its first item.
 */
public abstract class AbstractCollectionAccessor implements CollectionAccessor {

	/**
	 * Makes an item of the kind the path or the collection asks for; the caller sets it.
	 */
	public Object createPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		return ObjectCreatorHelper.createObjectArrayIfNecessary(ObjectCreatorHelper.getImplementationType(
				context, context.getCurrentPointer(), propertyName, parentValue), context, context
				.getCurrentPointer());
	}

	public Object getPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		throw new UnsupportedOperationException("not supported this operation.");
	}

	public void setPropertyValue(XPathContext context, Object parentValue, String propertyName,
			Object propertyValue) {
		throw new UnsupportedOperationException("not supported this operation.");
	}

	public void deletePropertyValue(XPathContext context, Object parentValue, String propertyName) {
		throw new UnsupportedOperationException("not supported this operation.");
	}

	public boolean propertyIsExist(XPathContext context, Object parentValue, String propertyName) {
		throw new UnsupportedOperationException("not supported this operation.");
	}
}
