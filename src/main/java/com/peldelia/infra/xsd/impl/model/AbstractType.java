/*
 * Each type keeps two lazily built property lists. The declared list comes from the holders that
 * addPropertyHolder collects: a property adds itself and a group adds what its own holders give.
 * The full list puts the base type's full list first, so the base chain is walked recursively.
 * Both lists stay cached until invalidateCacheResult, which properties and groups call on their
 * containing type, so all holders should be added before either list is first read.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedType;
import com.peldelia.infra.xsd.impl.model.extended.IPropertyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A type of the model. Its declared properties are calculated from its property holders; all its
 * properties are its base type's followed by its own. Both lists are kept until
 * invalidateCacheResult.
 */
public abstract class AbstractType extends AbstractElement implements IExtendedType {

	private static final long serialVersionUID = 3390484905407924161L;

	private IType baseType;

	private IType itemType;

	private boolean list;

	private boolean _abstract;

	private boolean anonymous;

	private boolean elementWildcard;

	private boolean attrWildcard;

	private Class mappingJavaClass;

	private List<IPropertyHolder> holders = new ArrayList<IPropertyHolder>();

	private List<IProperty> declaredProperties;

	private List<IProperty> allProperties;

	/**
	 * Adding a holder does not clear a list that is already built, so a holder added after the
	 * first read stays out until invalidateCacheResult.
	 */
	public void addPropertyHolder(IPropertyHolder holder) {
		holders.add(holder);
	}

	public List<IProperty> getDeclaredProperties() {
		// Built on first call in holder order; for example, holders [attribute a, group g holding
		// b and c] give [a, b, c].
		if (declaredProperties == null) {
			List<IProperty> properties = new ArrayList<IProperty>();
			for (IPropertyHolder holder : holders) {
				holder.calculate(properties);
			}
			declaredProperties = properties;
		}
		// The cached list itself is returned, so a caller that changes it changes what later calls
		// see.
		return declaredProperties;
	}

	/**
	 * A name both declared here and inherited keeps only the declared one.
	 */
	public List<IProperty> getAllProperties() {
		if (allProperties == null) {
			List<IProperty> properties = new ArrayList<IProperty>();
			// The base type's own getAllProperties runs first and caches its list, so the
			// inherited part comes before the declared one.
			if (getBaseType() != null) {
				properties.addAll(getBaseType().getAllProperties());
			}
			properties.addAll(getDeclaredProperties());
			PropertyListHelper.removeRepeate(properties);
			allProperties = properties;
		}
		return allProperties;
	}

	/**
	 * Null when no property of this type has the name.
	 */
	public IProperty getProperty(String name) {
		// A linear scan where the first match wins; a null name matches nothing, because it is
		// only ever the argument of equals.
		for (IProperty property : getAllProperties()) {
			if (property.getName().equals(name)) {
				return property;
			}
		}
		return null;
	}

	public void invalidateCacheResult() {
		// Clearing both lists makes the next read rebuild them from the holders and from the base
		// type's current list.
		declaredProperties = null;
		allProperties = null;
	}

	public IType getBaseType() {
		return baseType;
	}

	public void setBaseType(IType baseType) {
		this.baseType = baseType;
	}

	public IType getItemType() {
		return itemType;
	}

	public void setItemType(IType itemType) {
		this.itemType = itemType;
	}

	public boolean isList() {
		return list;
	}

	public void setList(boolean list) {
		this.list = list;
	}

	public boolean isAbstract() {
		return _abstract;
	}

	public void setAbstract(boolean _abstract) {
		this._abstract = _abstract;
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public boolean isElementWildcard() {
		return elementWildcard;
	}

	public void setElementWildcard(boolean elementWildcard) {
		this.elementWildcard = elementWildcard;
	}

	public boolean isAttrWildcard() {
		return attrWildcard;
	}

	public void setAttrWildcard(boolean attrWildcard) {
		this.attrWildcard = attrWildcard;
	}

	/**
	 * A simple type that is not mapped itself maps to the class of its base.
	 */
	public Class getMappingJavaClass() {
		// The recursion climbs base after base until one has a class; for example, an unmapped
		// simple type restricting int reaches the int DataType and gets Integer.class, while a
		// complex type returns only its own field.
		if (mappingJavaClass == null && isSimpleType() && getBaseType() != null) {
			return getBaseType().getMappingJavaClass();
		}
		return mappingJavaClass;
	}

	public void setMappingJavaClass(Class clazz) {
		this.mappingJavaClass = clazz;
	}

	/**
	 * Overridden by ComplexType and DataType; every other subclass reports none of these kinds
	 * unless it overrides them too.
	 */
	public boolean isComplexType() {
		return false;
	}

	public boolean isSimpleType() {
		return false;
	}

	public boolean isDataType() {
		return false;
	}

	public boolean isArray() {
		return false;
	}
}
