package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedProperty;

import java.util.List;

/**
 * An element or attribute property. Its settings are filled by the subclass's resolve; it holds
 * itself as the one property it adds to a type.
 */
public abstract class AbstractProperty extends AbstractElement implements IExtendedProperty {

	private static final long serialVersionUID = 8020183001390926337L;

	private IType type;

	private AbstractType containingType;

	// An attribute is 0..1 unless its use says otherwise; elements set both bounds.
	private int minOccurs = 0;

	private int maxOccurs = 1;

	private boolean nullable;

	private boolean readOnly;

	private boolean qualified;

	private boolean containment = true;

	private Object defaultValue;

	private Object fixedValue;

	public abstract boolean isElement();

	/**
	 * Gives this property to the reference already registered for its name. NamespaceImpl.addProperty
	 * does the same through ReferenceFactory, so nothing calls it.
	 */
	public void notifyReference() {
	}

	public void calculate(List<IProperty> properties) {
		properties.add(this);
	}

	/**
	 * A change of what this property refers to changes the properties of its type.
	 */
	public void invalidateCacheResult() {
		if (containingType != null) {
			containingType.invalidateCacheResult();
		}
	}

	public IType getContainingType() {
		return containingType;
	}

	public void setContainingType(AbstractType containingType) {
		this.containingType = containingType;
	}

	public IType getType() {
		return type;
	}

	public void setType(IType type) {
		this.type = type;
	}

	public int getMinOccurs() {
		return minOccurs;
	}

	public void setMinOccurs(int minOccurs) {
		this.minOccurs = minOccurs;
	}

	public int getMaxOccurs() {
		return maxOccurs;
	}

	public void setMaxOccurs(int maxOccurs) {
		this.maxOccurs = maxOccurs;
	}

	public boolean isMany() {
		return getMaxOccurs() > 1;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isQualified() {
		return qualified;
	}

	public void setQualified(boolean qualified) {
		this.qualified = qualified;
	}

	public boolean isContainment() {
		return containment;
	}

	public void setContainment(boolean containment) {
		this.containment = containment;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Object getFixedValue() {
		return fixedValue;
	}

	public void setFixedValue(Object fixedValue) {
		this.fixedValue = fixedValue;
	}
}
