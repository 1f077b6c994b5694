/*
 * Lets the xpath engine read, write, create and unset properties of SDO data objects. Reads accept
 * a name of '~' followed by digits as a property index. Writes convert non-null values to the
 * property's declared type through DataUtil before setting them. Creation builds a missing value
 * according to whether the property is declared, data-typed, many-valued or contained.
 */
package com.peldelia.data.sdo.impl.xpath.quick;

import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.sdo.ExtendedDataObject;
import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;
import com.peldelia.ext.data.xpath.XPathContext;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;

import java.util.ArrayList;

public class DataObjectAccessor implements ObjectAccessor {

	public boolean accept(Class parentClass) {
		return DataObject.class.isAssignableFrom(parentClass);
	}



	@Override
	public int getOrder() {
		return 150;
	}

	@Override
	public Object createPropertyValue(XPathContext context, Object parentValue,
			String propertyName) {
		DataObject obj = (DataObject) parentValue;
		Type type = obj.getType();
		Property p = type.getProperty(propertyName);
		// An undeclared name is resolved through ObjectCreatorHelper, which supplies an
		// implementation type for the current pointer and creates from it.
		if (null == p) {
			com.peldelia.ext.data.xpath.Type mappingType = ObjectCreatorHelper
					.getImplementationType(context, context
							.getCurrentPointer(), propertyName, null);
			return ObjectCreatorHelper.createObjectArrayIfNecessary(
					mappingType, context, context.getCurrentPointer());
		} else {
			Type propertyType = p.getType();
			if (propertyType.isDataType()) {
				// A many-valued data-type property gets a fresh empty list, replacing any current
				// one; a single-valued data-type property cannot be created and is rejected.
				if (p.isMany()){
					obj.setList(p, new ArrayList<Object>());
					return obj.getList(p);
				}else{
					throw new IllegalArgumentException("property '" + propertyName + "' is a simple type.");
				}
			}else {
				Object newSDO =null;
				// A containment child is created through the parent. A non-containment value is
				// created on its own and then set as a reference, or added to the list of a
				// many-valued property. For many-valued properties the whole list is returned.
				if (p.isContainment()) {
					newSDO = obj.createDataObject(p);
				} else {
					newSDO  = DataFactory.INSTANCE.create(p.getType());
					if (p.isMany()) {
						obj.getList(p).add(newSDO);
					} else {
						obj.set(p, newSDO);
					}
				}

				if (p.isMany()) {
					return obj.getList(p);
				}
				return newSDO;
			}

			

		} 
	}

	@Override
	public void deletePropertyValue(XPathContext context, Object parentValue,
			String propertyName) {
		ExtendedDataObject sdo = (ExtendedDataObject)parentValue;
		sdo.unset(propertyName);
	}

	@Override
	public Object getPropertyValue(XPathContext context, Object parentValue,
			String propertyName) {
		if (propertyName == null || propertyName.length() == 0) {
			throw new IllegalArgumentException(
					"the sdo's property name not allow blank.");
		}
		
		ExtendedDataObject sdo = (ExtendedDataObject) parentValue;
		
		// '~2' reads property index 2; if the rest is not a number, as in '~x', the whole name
		// including '~' is looked up as a name.
		if ( '~' == propertyName.charAt(0) ){ 
			try{
				return sdo.get(Integer.parseInt(propertyName.substring(1)));
			}catch (NumberFormatException nfe){
			}
		}
		
		 return sdo.get(propertyName);
	}

	@Override
	public boolean propertyIsExist(XPathContext context, Object parentValue,
			String propertyName) {

		ExtendedDataObject sdo = (ExtendedDataObject) parentValue;
		
		// For '~' names the result of get is ignored, so any index that parses counts as existing
		// unless get throws. With no blank check as in getPropertyValue, an empty name makes
		// charAt throw.
		if ( '~' == propertyName.charAt(0) ) {
				try{
					sdo.get(Integer.parseInt(propertyName.substring(1)));
					return true;
				}catch (NumberFormatException nfe){}
				return false;
		}
		
		// Lenient mode treats every name as existing; strict mode accepts a declared property, or
		// any name on an open type.
		if (!context.isLenient()){
			if (sdo.getType().getProperty(propertyName) == null && !sdo.getType().isOpen()){
				return false;
			}
		}
		return true;

	}

	@Override
	public void setPropertyValue(XPathContext context, Object parentValue,
			String propertyName, Object propertyValue) {
		DataObject sdo = (DataObject) parentValue;
		// Null is set directly because there is no value to convert.
		if (propertyValue == null) {
			sdo.set(propertyName, null);
		} else {
			sdo.set(propertyName, DataUtil.convertToSDOPropertyType(sdo,
					propertyName, propertyValue));
		}
	}

}
