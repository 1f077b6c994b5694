package com.peldelia.ext.data.sdo;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

/**
 * A data object whose container can be set by the object or list that contains it.
 */
public interface ExtendedDataObject extends DataObject {

	/**
	 * Both null when the object is no longer contained.
	 */
	void setContainer(DataObject container, Property containmentProperty);
}
