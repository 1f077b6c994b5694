/*
 * Contributes properties to a given list through calculate, and is told which type contains it.
 */
package com.peldelia.infra.xsd.impl.model.extended;

import com.eos.infra.xsd.model.IProperty;
import com.peldelia.infra.xsd.impl.model.AbstractType;

import java.util.List;

public interface IPropertyHolder {
	void calculate(List<IProperty> properties);
	
	void setContainingType(AbstractType containingType);
}
