package com.peldelia.ext.data.sdo;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.model.INamespaces;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

/**
 * A data object type over a model type, one per URI and name (an anonymous type is named by
 * the model after its property).
 */
public class ExtendedTypeImpl implements ExtendedType {

	private static final Map<QName, ExtendedTypeImpl> TYPES = new ConcurrentHashMap<QName, ExtendedTypeImpl>();

	private final IType type;

	private List<Property> properties;

	private ExtendedTypeImpl(IType type) {
		this.type = type;
	}

	/**
	 * The type of the URI and name in INamespaces.DEFAULT, null when there is none.
	 */
	public static ExtendedTypeImpl getType(String uri, String name) {
		return getType(INamespaces.DEFAULT.getType(uri, name));
	}

	public static ExtendedTypeImpl getType(IType type) {
		if (type == null) {
			return null;
		}
		QName key = new QName(type.getURI(), type.getName());
		ExtendedTypeImpl wrapper = TYPES.get(key);
		if (wrapper == null) {
			TYPES.putIfAbsent(key, new ExtendedTypeImpl(type));
			wrapper = TYPES.get(key);
		}
		return wrapper;
	}

	public String getName() {
		return type.getName();
	}

	public String getURI() {
		return type.getURI();
	}

	public Class getInstanceClass() {
		return type.getMappingJavaClass();
	}

	/**
	 * A data object is an instance of its type and of the types that type extends.
	 */
	public boolean isInstance(Object object) {
		if (object instanceof DataObject) {
			for (IType t = ((ExtendedTypeImpl) ((DataObject) object).getType()).type; t != null; t = t.getBaseType()) {
				if (getType(t) == this) {
					return true;
				}
			}
			return false;
		}
		return getInstanceClass() != null && getInstanceClass().isInstance(object);
	}

	/**
	 * The base type's properties followed by the declared ones. A complex type of simple content
	 * also has a property "value" of its simple type, which holds the text (as the XML binding
	 * reads and writes it).
	 */
	public List getProperties() {
		if (properties == null) {
			List<Property> all = wrap(type.getAllProperties());
			for (IType base = type.getBaseType(); base != null && type.isComplexType(); base = base.getBaseType()) {
				if (!base.isComplexType()) {
					all.add(new ExtendedPropertyImpl("value", getType(base), false, this));
					break;
				}
			}
			properties = all;
		}
		return properties;
	}

	public Property getProperty(String propertyName) {
		for (Object property : getProperties()) {
			if (((Property) property).getName().equals(propertyName)) {
				return (Property) property;
			}
		}
		return null;
	}

	/**
	 * Simple types and the built-in ones but anyType.
	 */
	public boolean isDataType() {
		return !type.isComplexType();
	}

	/**
	 * A type with an element wildcard, such as anyType, takes undeclared properties.
	 */
	public boolean isOpen() {
		return type.isElementWildcard();
	}

	public boolean isSequenced() {
		return false;
	}

	public boolean isAbstract() {
		return type.isAbstract();
	}

	public List getBaseTypes() {
		return type.getBaseType() == null ? Collections.EMPTY_LIST : Collections
				.singletonList(getType(type.getBaseType()));
	}

	public List getDeclaredProperties() {
		return wrap(type.getDeclaredProperties());
	}

	public List getAliasNames() {
		return Collections.EMPTY_LIST;
	}

	public List getInstanceProperties() {
		return Collections.EMPTY_LIST;
	}

	public Object get(Property property) {
		return null;
	}

	private List<Property> wrap(List<IProperty> iProperties) {
		List<Property> wrappers = new ArrayList<Property>();
		for (IProperty property : iProperties) {
			wrappers.add(new ExtendedPropertyImpl(property, this));
		}
		return wrappers;
	}
}
