package com.peldelia.ext.data.sdo;

import com.eos.infra.xsd.model.IProperty;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.Collections;
import java.util.List;

/**
 * A data object property over a model property; without one, a property of the given name, type
 * and multiplicity: the "value" of a simple-content type, or an open-content property.
 */
public class ExtendedPropertyImpl implements ExtendedProperty {

	private final IProperty property;

	private final Type containingType;

	private final String name;

	private final boolean many;

	// The type when there is no model property.
	private final Type type;

	public ExtendedPropertyImpl(IProperty property, Type containingType) {
		this.property = property;
		this.containingType = containingType;
		this.name = property.getName();
		this.many = property.isMany();
		this.type = null;
	}

	/**
	 * Without a containing type, an open-content property.
	 */
	public ExtendedPropertyImpl(String name, Type type, boolean many, Type containingType) {
		this.property = null;
		this.containingType = containingType;
		this.name = name;
		this.many = many;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return property == null ? type : ExtendedTypeImpl.getType(property.getType());
	}

	public boolean isMany() {
		return many;
	}

	/**
	 * Without a model property, the property contains what it holds unless its type is a data
	 * type.
	 */
	public boolean isContainment() {
		return property == null ? !type.isDataType() : property.isContainment();
	}

	/**
	 * Null for an open-content property.
	 */
	public Type getContainingType() {
		return containingType;
	}

	/**
	 * The schema's default, already converted by the model.
	 */
	public Object getDefault() {
		return property == null ? null : property.getDefaultValue();
	}

	public boolean isReadOnly() {
		return property != null && property.isReadOnly();
	}

	public Property getOpposite() {
		return null;
	}

	public List getAliasNames() {
		return Collections.EMPTY_LIST;
	}

	public boolean isNullable() {
		return property == null || property.isNullable();
	}

	public boolean isOpenContent() {
		return containingType == null;
	}

	public List getInstanceProperties() {
		return Collections.EMPTY_LIST;
	}

	public Object get(Property instanceProperty) {
		return null;
	}
}
