package com.peldelia.data.sdo.impl.xpath;

import com.peldelia.ext.data.sdo.DataUtil;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.List;

/**
 * One step of a path in a data object: `name`, `name[n]` (n from 1) or `~N` (the N-th property).
 */
public class DataObjectNodePointer {

	private String step;

	private String propertyName;

	// The property index of `~N`, else -1.
	private int propertyIndex = -1;

	// The item index (from 0) of `name[n]`, else -1.
	private int itemIndex = -1;

	public DataObjectNodePointer(String step) {
		this.step = step;
		int bracket = step.indexOf('[');
		if (step.charAt(0) == '~') {
			propertyIndex = Integer.parseInt(step.substring(1));
		} else if (bracket < 0) {
			propertyName = step;
		} else {
			propertyName = step.substring(0, bracket);
			itemIndex = Integer.parseInt(step.substring(bracket + 1, step.length() - 1)) - 1;
		}
	}

	/**
	 * The step's value in the parent; an item past the end of the list reads null.
	 */
	public Object getValue(Object parent) {
		DataObject sdo = dataObject(parent);
		Object value = propertyIndex < 0 ? sdo.get(propertyName) : sdo.get(propertyIndex);
		if (itemIndex < 0) {
			return value;
		}
		List list = (List) value;
		return itemIndex < list.size() ? list.get(itemIndex) : null;
	}

	/**
	 * Sets the step's value in the parent, converted to the property's type.
	 */
	public void setValue(Object parent, Object value) {
		DataObject sdo = dataObject(parent);
		String name = propertyIndex < 0 ? propertyName : ((Property) sdo.getInstanceProperties()
				.get(propertyIndex)).getName();
		value = DataUtil.convertToSDOPropertyType(sdo, name, value);
		if (itemIndex < 0) {
			sdo.set(name, value);
		} else {
			sdo.getList(name).set(itemIndex, value);
		}
	}

	private DataObject dataObject(Object parent) {
		if (parent == null) {
			throw new IllegalArgumentException("cannot reach '" + step + "', its parent is null");
		}
		return (DataObject) parent;
	}
}
