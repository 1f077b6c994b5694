package com.peldelia.ext.data.sdo;

import commonj.sdo.Property;

/**
 * A data object property over a property of the schema model, or an open-content property that a
 * data object of an open type made for an undeclared name.
 */
public interface ExtendedProperty extends Property {
}
