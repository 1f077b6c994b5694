/*
 * Handles ExtendedDataObjectImpl instances by trying bean access through Beans first and using the
 * inherited data-object behaviour when Beans throws IllegalArgumentException. It reports order
 * 140, below the 150 of its parent accessor.
 */
package com.peldelia.data.sdo.impl.xpath.quick;

import com.peldelia.ext.data.sdo.ExtendedDataObjectImpl;
import com.peldelia.ext.data.xpath.Beans;
import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.XPathContext;

public class StaticDataObjectAccessor extends DataObjectAccessor implements ObjectAccessor{

	@Override
	public int getOrder() {
		return 140;
	}

	public boolean accept(Class parentClass) {
		return ExtendedDataObjectImpl.class.isAssignableFrom(parentClass);
	}
	public void deletePropertyValue(XPathContext context,
			Object parentValue, String propertyName) {
		// Clears the bean field first, if there is one, then unsets the SDO property.
		try {
			Beans.setValue(parentValue, propertyName, null);
		} catch (IllegalArgumentException e) {
			// a property held only on the data object
		}
		super.deletePropertyValue(context, parentValue, propertyName);
	}

	public Object getPropertyValue(XPathContext context, Object parentValue,
			String propertyName) {
		try {
			return Beans.getValue(parentValue, propertyName);
		} catch (IllegalArgumentException e) {
			// 给动态实现留的余地
			return super.getPropertyValue(context, parentValue, propertyName);
		}
	}
	public void setPropertyValue(XPathContext context, Object parentValue,
			String propertyName, Object propertyValue) {
		
		try {
			// Values written through Beans skip the DataUtil conversion that the inherited
			// setPropertyValue applies.
			Beans.setValue(parentValue, propertyName, propertyValue);
		}catch (IllegalArgumentException e) {
			// 给动态实现留的余地
			super.setPropertyValue(context,parentValue, propertyName, propertyValue);
		}
	}

	
}
