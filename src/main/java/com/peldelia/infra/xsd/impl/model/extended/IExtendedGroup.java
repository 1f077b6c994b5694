/*
 * Group that also has the model lifecycle, computes properties as a holder, and accepts further
 * property holders.
 */
package com.peldelia.infra.xsd.impl.model.extended;

public interface IExtendedGroup extends IGroup, IModel,IPropertyHolder{
	void addPropertyHolder(IPropertyHolder holder);
}
