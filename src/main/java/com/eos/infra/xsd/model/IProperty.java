package com.eos.infra.xsd.model;

/**
 * A property of a type: an element or an attribute.
 */
public interface IProperty {

	String getName();

	String getURI();

	String getLocation();

	IType getType();

	IType getContainingType();

	Object getDefaultValue();

	Object getFixedValue();

	int getMinOccurs();

	int getMaxOccurs();

	boolean isElement();

	boolean isGlobal();

	boolean isMany();

	boolean isNullable();

	boolean isQualified();

	boolean isReadOnly();

	boolean isContainment();
}
