package com.peldelia.ext.data.sdo;

import com.peldelia.ext.data.common.BasicTypeHelper;
import com.peldelia.ext.data.common.ClassHelper;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

/**
 * Helpers for values of data objects.
 */
public class DataUtil {

	/**
	 * Converts a value to the instance class of the named property's type, e.g. "7" to Integer 7
	 * for an int property.
	 */
	public static Object convertToSDOPropertyType(DataObject sdo, String propertyName, Object value) {
		return convert(sdo.getInstanceProperty(propertyName), value);
	}

	/**
	 * Only basic values of declared properties whose instance class is basic are converted;
	 * data objects, lists and values of undeclared or open-content properties are kept.
	 */
	static Object convert(Property property, Object value) {
		if (property == null || property.isOpenContent() || value == null
				|| !ClassHelper.isBasicType(value.getClass())) {
			return value;
		}
		Class clazz = property.getType().getInstanceClass();
		return ClassHelper.isBasicType(clazz) ? BasicTypeHelper.conversion(clazz, value) : value;
	}
}
