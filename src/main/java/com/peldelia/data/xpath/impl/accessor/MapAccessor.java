package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;
import com.peldelia.ext.data.xpath.XPathContext;

import java.util.Map;

/**
 * Accessor for a Map, whose keys are its property names.
 */
public class MapAccessor implements ObjectAccessor {

	public boolean accept(Class parentClass) {
		return Map.class.isAssignableFrom(parentClass);
	}

	public int getOrder() {
		return 520;
	}

	public Object getPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		return ((Map) parentValue).get(propertyName);
	}

	public void setPropertyValue(XPathContext context, Object parentValue, String propertyName,
			Object propertyValue) {
		((Map) parentValue).put(propertyName, propertyValue);
	}

	/**
	 * Makes a List for a step with an index, else a HashMap; the caller puts it.
	 */
	public Object createPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		return ObjectCreatorHelper.createObjectArrayIfNecessary(ObjectCreatorHelper.getImplementationType(
				context, context.getCurrentPointer(), propertyName, parentValue), context, context
				.getCurrentPointer());
	}

	public void deletePropertyValue(XPathContext context, Object parentValue, String propertyName) {
		((Map) parentValue).remove(propertyName);
	}

	/**
	 * A lenient context may put any key; a strict one only has the keys present.
	 */
	public boolean propertyIsExist(XPathContext context, Object parentValue, String propertyName) {
		return context.isLenient() || ((Map) parentValue).containsKey(propertyName);
	}
}
