package com.peldelia.ext.data.sdo;

import commonj.sdo.Type;

/**
 * A data object type over a type of the schema model.
 */
public interface ExtendedType extends Type {
}
