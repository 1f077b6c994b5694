/*
 * Writable namespace contract: registers types, global properties and groups, finds a group by
 * name and element-or-attribute kind, and maps Java classes to type names.
 */
package com.peldelia.infra.xsd.impl.model.extended;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.model.INamespace;

public interface IExtendedNamespace extends INamespace,IModel{
	void addType(IType type);
	
	void addProperty(IProperty property);
	
	void addGroup(IGroup group);
	
	IGroup getGroup(String name,boolean isElement);
	
	void addClassTypeMapping(Class clazz,String typeName);
	
}
