/*
 * Returns each value unchanged, ignoring property and type.
 */
package com.peldelia.infra.xsd.impl.xmlser;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.xmlser.IMarshallingInterceptor;

/**
 * Writes every value as it is.
 */
public class EmptyMarshallingInterceptor implements IMarshallingInterceptor {

	/**
	 * MarshallingContext writes what this returns; null becomes xsi:nil.
	 */
	public Object beforeMarshal(Object value, IProperty property, IType type) {
		return value;
	}
}
