/*
 * Declares lookup, listing and deletion, by name, of one namespace's global types, properties and
 * groups; properties and groups take an isElement flag with the name.
 */
package com.peldelia.ext.infra.xsd.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;

/**
 * The global definitions of one target namespace.
 */
public interface INamespace {

	String getURI();

	IType getType(String name);

	IProperty getProperty(String name, boolean isElement);

	IType[] listTypes();

	IProperty[] listProperties(boolean isElement);

	void deleteType(String typeName);

	void deleteProperty(String propertyName, boolean isElement);

	void deleteGroup(String groupName, boolean isElement);
}
