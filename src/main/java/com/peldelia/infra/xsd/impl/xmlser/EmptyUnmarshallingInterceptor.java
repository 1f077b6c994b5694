/*
 * Returns each value unchanged, ignoring parent, property and type.
 */
package com.peldelia.infra.xsd.impl.xmlser;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.xmlser.IUnmarshallingInterceptor;

/**
 * Keeps every value as it is read.
 */
public class EmptyUnmarshallingInterceptor implements IUnmarshallingInterceptor {

	/**
	 * UnmarshallingContext.unmarshal returns this result, so null from xsi:nil passes through.
	 */
	public Object afterUnmarshal(Object parent, Object value, IProperty property, IType type) {
		return value;
	}
}
