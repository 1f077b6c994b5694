/*
 * Type with the model lifecycle that gathers property holders and records a mapped Java class.
 */
package com.peldelia.infra.xsd.impl.model.extended;

import com.eos.infra.xsd.model.IType;

public interface IExtendedType extends IType,IModel{
	void addPropertyHolder(IPropertyHolder holder);
	
	void setMappingJavaClass(Class clazz);
}
