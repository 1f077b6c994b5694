package com.eos.infra.xsd.model;

import java.util.List;

/**
 * A schema type: a built-in data type, a simple type or a complex type.
 */
public interface IType {

	String getName();

	String getURI();

	String getLocation();

	/**
	 * The base type's properties followed by the declared ones.
	 */
	List<IProperty> getAllProperties();

	List<IProperty> getDeclaredProperties();

	IProperty getProperty(String name);

	IType getBaseType();

	/**
	 * The item type of a list type.
	 */
	IType getItemType();

	Class getMappingJavaClass();

	void setMappingJavaClass(Class clazz);

	boolean isAbstract();

	boolean isAnonymous();

	boolean isAttrWildcard();

	boolean isElementWildcard();

	boolean isComplexType();

	boolean isDataType();

	boolean isSimpleType();

	boolean isList();

	boolean isArray();
}
