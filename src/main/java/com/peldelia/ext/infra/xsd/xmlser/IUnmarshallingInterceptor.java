package com.peldelia.ext.infra.xsd.xmlser;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;

/**
 * Sees every element after it is read.
 */
public interface IUnmarshallingInterceptor {

	/**
	 * Called for each element with the object it belongs to (null for the root), the value read,
	 * its property and the type it was read as.
	 * 
	 * @return the value set in its place
	 */
	Object afterUnmarshal(Object parent, Object value, IProperty property, IType type);
}
