package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.Beans;
import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;
import com.peldelia.ext.data.xpath.XPathContext;

/**
 * Accessor for the bean properties of any object; the registry's default.
 */
public class BeanPropertyAccessor implements ObjectAccessor {

	public boolean accept(Class parentClass) {
		return true;
	}

	public int getOrder() {
		return Integer.MAX_VALUE;
	}

	public Object getPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		return Beans.getValue(parentValue, propertyName);
	}

	public void setPropertyValue(XPathContext context, Object parentValue, String propertyName,
			Object propertyValue) {
		Beans.setValue(parentValue, propertyName, propertyValue);
	}

	/**
	 * Makes an object of the property's declared class; the caller sets it.
	 */
	public Object createPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		return ObjectCreatorHelper.createObjectArrayIfNecessary(ObjectCreatorHelper.getImplementationType(
				context, context.getCurrentPointer(), propertyName, parentValue), context, context
				.getCurrentPointer());
	}

	public void deletePropertyValue(XPathContext context, Object parentValue, String propertyName) {
		Beans.setValue(parentValue, propertyName, null);
	}

	/**
	 * A bean has only the properties of its class, lenient or not.
	 */
	public boolean propertyIsExist(XPathContext context, Object parentValue, String propertyName) {
		return Beans.getPropertyDescriptor(parentValue.getClass(), propertyName) != null;
	}
}
