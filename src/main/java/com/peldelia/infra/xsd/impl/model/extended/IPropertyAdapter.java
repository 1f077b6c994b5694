/*
 * IProperty subtype that adds no members of its own.
 */
package com.peldelia.infra.xsd.impl.model.extended;

import com.eos.infra.xsd.model.IProperty;

public interface IPropertyAdapter extends IProperty{
	
}
