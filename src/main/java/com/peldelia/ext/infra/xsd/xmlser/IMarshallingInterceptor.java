package com.peldelia.ext.infra.xsd.xmlser;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;

/**
 * Sees every element before it is written.
 */
public interface IMarshallingInterceptor {

	/**
	 * Called for each element with the value it is to hold, its property and declared type.
	 * 
	 * @return the value written in its place
	 */
	Object beforeMarshal(Object value, IProperty property, IType type);
}
