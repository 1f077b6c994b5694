/*
 * Read view of a named element or attribute group: its properties, namespace URI and source
 * location, and whether it is a reference, global, or a wildcard.
 */
package com.peldelia.infra.xsd.impl.model.extended;

import com.eos.infra.xsd.model.IProperty;

import java.io.Serializable;
import java.util.List;

public interface IGroup extends Serializable{
	public boolean isElement();
	
	public boolean isWildcard();

	public List<IProperty> getProperties();

	public String getName();

	public String getURI();
	
	public boolean isRef();
	
	public boolean isGlobal();
	
	public String getLocation();
}
