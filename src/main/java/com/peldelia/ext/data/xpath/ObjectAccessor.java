package com.peldelia.ext.data.xpath;

/**
 * Reads and writes the named properties of one kind of object. ObjectAccessorRegistry picks the
 * accessor for a class: the first in ascending getOrder that accepts it.
 */
public interface ObjectAccessor {

	boolean accept(Class parentClass);

	int getOrder();

	Object getPropertyValue(XPathContext context, Object parentValue, String propertyName);

	void setPropertyValue(XPathContext context, Object parentValue, String propertyName, Object propertyValue);

	/**
	 * Makes the missing value of the property for the current pointer. The accessor may set it on the
	 * parent itself; if it does not, the caller does. For a collection it makes an item.
	 */
	Object createPropertyValue(XPathContext context, Object parentValue, String propertyName);

	void deletePropertyValue(XPathContext context, Object parentValue, String propertyName);

	/**
	 * Whether the parent has, or in a lenient context may have, the property.
	 */
	boolean propertyIsExist(XPathContext context, Object parentValue, String propertyName);
}
