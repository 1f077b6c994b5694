/*
 * Property that also carries the model lifecycle and property-holder calculation.
 */
package com.peldelia.infra.xsd.impl.model.extended;

import com.eos.infra.xsd.model.IProperty;

public interface IExtendedProperty extends IProperty,IModel,IPropertyHolder {	
	
}
