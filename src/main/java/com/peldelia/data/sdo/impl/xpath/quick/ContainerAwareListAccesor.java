/*
 * Lets the xpath engine read and write items of a ContainerAwareList, the list behind a
 * many-valued SDO property. Methods that need the owning object look two pointers back in the
 * XPathContext: the previous pointer names the list property, and the one before it holds the
 * ExtendedDataObject. Index access follows the context's lenient flag, returning null or skipping
 * instead of throwing. When a property name is asked of the list itself, the call goes to the
 * list's first item through the accessor registered for that item's class, after that item is
 * recorded as the list pointer's value.
 */
package com.peldelia.data.sdo.impl.xpath.quick;

import com.peldelia.ext.data.common.BasicTypeHelper;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.data.sdo.ExtendedDataObject;
import com.peldelia.ext.data.sdo.collection.ContainerAwareList;
import com.peldelia.ext.data.xpath.CollectionAccessor;
import com.peldelia.ext.data.xpath.ObjectAccessorRegistry;
import com.peldelia.ext.data.xpath.Pointer;
import com.peldelia.ext.data.xpath.XPathContext;

import commonj.sdo.Property;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;

import java.util.List;

public class ContainerAwareListAccesor implements CollectionAccessor {

	/**
	 * Grows the list to capacity entries: data-type properties get null slots added directly, and
	 * object-typed ones get one new child per missing slot created through the owning sdo. The
	 * list is then fetched again from the sdo rather than returning collectionValue. Example: size
	 * 2 and capacity 5 adds three entries; a capacity at or below the size adds none.
	 */
	public Object expandCapacity(XPathContext context, Object collectionValue,
			int capacity) {
		Pointer collectionPointer = context.getPreviousPointer(context
				.getCurrentPointer());
		Pointer collectionParentPointer = context
				.getPreviousPointer(collectionPointer);
		ExtendedDataObject sdo = (ExtendedDataObject) context
				.getPointerValue(collectionParentPointer);

		List collection = (List) collectionValue;
		String propertyName = collectionPointer.getPath();
		int collectionSize = collection.size();

		for (int i = collectionSize; i < capacity; i++) {
			Property property = sdo.getInstanceProperty(propertyName);
			if (property.getType().isDataType()){
				collection.add(null);
			}else{
				sdo.createDataObject(propertyName);
			}
		}
		

		return sdo.getList(propertyName);
	}

	/**
	 * Ranking value reported to the accessor registry; the data-object accessors in this package
	 * report 150 and 140.
	 */
	public int getOrder() {
		return 450;
	}

	public int getCollectionSize(XPathContext context, Object collectionValue) {
		return ((List) collectionValue).size();
	}

	public Object getItemValue(XPathContext context, Object collectionValue,
			int index) {
		List collection = (List) collectionValue;
		if (!context.isLenient()) {
			// Strict mode rejects any index outside 0..size-1, such as index 3 on a list of size
			// 3; the lenient branch returns null for the same case.
			if (collection.size() <= index || index < 0) {
				throw new IllegalArgumentException("the index '" + index
						+ "' cannot get value from collection,cause the collection size is '" + collection.size() + "'!");
			}
			return collection.get(index);
		} else {
			if (collection.size() <= index || index < 0) {
				return null;
			}
			return collection.get(index);
		}
	}

	/**
	 * Only null or basic-type values are examined; any other object passes through unchanged.
	 */
	public static Object dataValueConvertIfNecessary(XPathContext context,
			Object value) {
		if (value==null || ClassHelper.isBasicType(value.getClass())) {
			Object result = value;
			Pointer collectionPointer = context.getPreviousPointer(context
					.getCurrentPointer());
			Pointer collectionParentPointer = context
					.getPreviousPointer(collectionPointer);
			ExtendedDataObject sdo = (ExtendedDataObject) context
					.getPointerValue(collectionParentPointer);
			String propertyName = collectionPointer.getPath();
			Property property = sdo.getInstanceProperty(propertyName);
			// Open-content properties have no declared type to convert to, so the value is kept as
			// is.
			if (property.isOpenContent()){
				return value;
			}
			
			Type type = property.getType();
			Class clazz = type.getInstanceClass();
			// A value already of exactly the declared instance class is returned as is; a value of
			// another class, or null, goes through BasicTypeHelper.conversion.
			if (ClassHelper.isBasicType(clazz)) {
				if (value!=null && value.getClass()==clazz){
					return value;
				}
				result = BasicTypeHelper.conversion(clazz, value);
			}
			return result;
		}
		return value;
	}

	public void setItemValue(XPathContext context, Object collectionValue,
			int index, Object itemValue) {
		List collection = (List) collectionValue;
		// Conversion runs before the index check, so it happens even when the set is then
		// rejected.
		itemValue = dataValueConvertIfNecessary(context, itemValue);
		if (!context.isLenient()) {
			if (collection.size() <= index || index < 0) {
				throw new IllegalArgumentException("cannot set value at the index '" + index
						+ "'!");
			}
			collection.set(index, itemValue);
		} else {
			// Lenient mode ignores a negative index but still throws for an index past the end,
			// since this method does not grow the list.
			if (index < 0) {
				return;
			}
			if (collection.size() <= index){
				throw new UnsupportedOperationException("not supported this operation.");
			}
			collection.set(index, itemValue);
		}
	}

	public boolean accept(Class parentClass) {
		return ContainerAwareList.class.isAssignableFrom(parentClass);
	}

	public Object createPropertyValue(XPathContext context, Object parentValue,
			String propertyName) {
		Pointer collectionPointer = context.getPreviousPointer(context
				.getCurrentPointer());
		Pointer collectionParentPointer = context
				.getPreviousPointer(collectionPointer);
		ExtendedDataObject sdo = (ExtendedDataObject) context
				.getPointerValue(collectionParentPointer);
		// The propertyName argument is replaced by the list property's name, so the new object has
		// the list's element type and is not attached to the list or sdo here.
		propertyName = collectionPointer.getPath();
		Type type   = sdo.getInstanceProperty(propertyName).getType();
		return DataFactory.INSTANCE.create(type);
	}

	public void deletePropertyValue(XPathContext context,
			Object parentValue, String propertyName) {
		throw new UnsupportedOperationException("not supported this operation.");
	}

	public Object getPropertyValue(XPathContext context, Object parentValue,
			String propertyName) {
		// Index 0 goes through getItemValue, so an empty list yields null in lenient mode and the
		// index error in strict mode; a null first item also lands in this branch.
		Object indexdValue = getItemValue(context, parentValue, 0);
		if (indexdValue == null) {
			if (context.isLenient()) {
				return null;
			}
			throw new IllegalArgumentException("cannot get value for '"
					+ context.getXPath(context.getCurrentPointer())
					+ "', cause its parent size<1!");
		} else {
			// Replacing the list pointer's value with its first item makes later steps see that
			// item, not the list, as their parent.
			context.setPointerValue(context.getPreviousPointer(context
					.getCurrentPointer()), indexdValue);
			return ObjectAccessorRegistry.getObjectAccessor(
					indexdValue.getClass()).getPropertyValue(context,
					indexdValue, propertyName);
		}
	}

	public boolean propertyIsExist(XPathContext context, Object parentValue,
			String propertyName) {
		// Same first-item redirection as getPropertyValue, answering false where that method
		// returns null.
		Object indexdValue = getItemValue(context, parentValue, 0);
		if (indexdValue == null) {
			if (context.isLenient()) {
				return false;
			}
			throw new IllegalArgumentException("cannot get value for '"
					+ context.getXPath(context.getCurrentPointer())
					+ "', cause its parent size<1!");
		} else {
			context.setPointerValue(context.getPreviousPointer(context
					.getCurrentPointer()), indexdValue);
			return ObjectAccessorRegistry.getObjectAccessor(
					indexdValue.getClass()).propertyIsExist(context,
					indexdValue, propertyName);
		}
	}

	public void setPropertyValue(XPathContext context, Object parentValue,
			String propertyName, Object propertyValue) {
		Object indexdValue = getItemValue(context, parentValue, 0);
		if (indexdValue == null) {
			if (context.isLenient()) {
				return;
			}
			throw new IllegalArgumentException("cannot get value for '"
					+ context.getXPath(context.getCurrentPointer())
					+ "', cause its parent size<1!");
		} else {
			context.setPointerValue(context.getPreviousPointer(context
					.getCurrentPointer()), indexdValue);
			ObjectAccessorRegistry.getObjectAccessor(indexdValue.getClass())
					.setPropertyValue(context, indexdValue, propertyName,
							propertyValue);
		}
	}
	
	/**
	 * Unlike setItemValue, the item is added without dataValueConvertIfNecessary.
	 */
	public void addItemValue(XPathContext context, Object collectionValue,
			Object itemValue) {
		((List)collectionValue).add(itemValue);
	}
	
	public void removeItemValue(XPathContext context, Object collectionValue,
			int index){
		((List)collectionValue).remove(index);
	}
}
