/*
 * Holds the property values of one data object and keeps the containment links between objects in
 * step with them. Every access by name or index first resolves to a Property, then goes through
 * the four Property-based primitives get, set, isSet and unset; the typed accessors add conversion
 * on top of these. Single values live in the values map, and a many-valued property's list is
 * created on first use and stored in the same map. Setting or unsetting a data object on a
 * containment property calls setContainer on it, and detach reverses this through the container's
 * own unset or list remove.
 */
package com.peldelia.ext.data.sdo;

import com.peldelia.ext.data.common.BasicTypeHelper;
import com.peldelia.ext.data.sdo.collection.ContainerAwareCollection;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A data object of a schema type. Values are kept by property name; a many-valued property holds a
 * ContainerAwareList. A data object set on a containment property gets this object as its
 * container. An open type takes undeclared names as open-content properties; a closed type
 * refuses them. Sequences, change summaries and data graphs are not supported (null).
 */
public class ExtendedDataObjectImpl implements ExtendedDataObject {

	private static final long serialVersionUID = -2434719398232335375L;

	/**
	 * Fixed at construction; decides the declared properties and whether undeclared names are
	 * accepted.
	 */
	private Type type;

	/**
	 * Changed only through setContainer, by the object or list that takes this object in; null
	 * while the object is not contained.
	 */
	private DataObject container;

	private Property containmentProperty;

	/**
	 * Keyed by property name. A key present with a null value means explicitly set to null, which
	 * get and isSet treat differently from an absent key.
	 */
	private Map<String, Object> values = new HashMap<String, Object>();

	/**
	 * Open-content properties made for undeclared names, kept in the order first set, so
	 * getInstanceProperties and index access list them stably after the declared ones.
	 */
	private Map<String, Property> openProperties = new LinkedHashMap<String, Property>();

	public ExtendedDataObjectImpl(Type type) {
		this.type = type;
	}

	public Object get(Property property) {
		String name = property.getName();
		if (property.isMany()) {
			List list = (List) values.get(name);
			// Created on first read and stored, so every later get returns the same list object,
			// and changes made to that list are the property's value.
			if (list == null) {
				list = ContainerAwareCollection.createList(this, property, new ArrayList());
				values.put(name, list);
			}
			return list;
		}
		// Uses containsKey rather than a null check: after set(p, null) the result is null, not
		// the schema default; only a property never set, or unset, falls back to getDefault.
		return values.containsKey(name) ? values.get(name) : property.getDefault();
	}

	/**
	 * A many-valued property takes the items of the collection given (none for null) into its
	 * list.
	 */
	public void set(Property property, Object value) {
		if (property.isMany()) {
			// Copied before the clear below, so passing the property's own list, as in set(p,
			// getList(p)), keeps its items instead of clearing them away.
			List items = value == null ? Collections.EMPTY_LIST : new ArrayList((Collection) value);
			List list = getList(property);
			// Clearing and adding through the container-aware list takes the container from the
			// old items and gives it to the new ones.
			list.clear();
			list.addAll(items);
			return;
		}
		Object old = values.put(property.getName(), value);
		if (property.isContainment()) {
			// Release first, then contain: when the same object is set again, old equals value,
			// and this order leaves it contained; the reverse order would leave its container
			// null.
			contain(old, null, null);
			contain(value, this, property);
		}
	}

	public boolean isSet(Property property) {
		// A many-valued property counts as set only when its list has items; reading the list here
		// creates it if it is absent.
		return property.isMany() ? !getList(property).isEmpty() : values.containsKey(property
				.getName());
	}

	public void unset(Property property) {
		if (property.isMany()) {
			getList(property).clear();
			return;
		}
		// The removed value, if it is a data object on a containment property, loses its
		// container.
		Object old = values.remove(property.getName());
		if (property.isContainment()) {
			contain(old, null, null);
		}
		// An open-content property disappears with its value, so it leaves getInstanceProperties
		// and later indexes shift down; declared names are never in this map, so removing one has
		// no effect.
		openProperties.remove(property.getName());
	}

	/**
	 * Values that are not an ExtendedDataObject, null included, are left untouched.
	 */
	private static void contain(Object value, DataObject container, Property containmentProperty) {
		if (value instanceof ExtendedDataObject) {
			((ExtendedDataObject) value).setContainer(container, containmentProperty);
		}
	}

	/**
	 * The property of the name; null for an undeclared name on an open type.
	 */
	private Property property(String name) {
		Property property = getInstanceProperty(name);
		// Example: on a closed type, get("missing") throws here, while on an open type it returns
		// null and nothing is created.
		if (property == null && !type.isOpen()) {
			throw new IllegalArgumentException("type '" + type.getURI() + "#" + type.getName()
					+ "' has no property '" + name + "'");
		}
		return property;
	}

	/**
	 * The property to set under the name: an undeclared name on an open type becomes an
	 * open-content property, typed by the value when it is a data object and by anyType else.
	 */
	private Property property(String name, Object value) {
		Property property = property(name);
		if (property == null) {
			// Example: setInt("count", 5) on an open type without a declared count gets a
			// single-valued open property of anyType; a List value would make it many-valued.
			Type valueType = value instanceof DataObject ? ((DataObject) value).getType()
					: ExtendedTypeImpl.getType("http://www.w3.org/2001/XMLSchema", "anyType");
			property = new ExtendedPropertyImpl(name, valueType, value instanceof List, null);
			openProperties.put(name, property);
		}
		return property;
	}

	private Property property(int index) {
		// Index order is the type's properties, then the open ones, as getInstanceProperties
		// builds them; an index outside that list throws IndexOutOfBoundsException.
		return (Property) getInstanceProperties().get(index);
	}

	/**
	 * Converts for a typed setter.
	 */
	private void setTyped(Property property, Object value) {
		set(property, DataUtil.convert(property, value));
	}

	private static Object as(Class clazz, Object value, Object none) {
		// Null becomes the caller's fallback, so the primitive getters can unbox it; any other
		// value goes through BasicTypeHelper.conversion to the requested class.
		return value == null ? none : BasicTypeHelper.conversion(clazz, value);
	}

	public Object get(String path) {
		Property property = property(path);
		// An undeclared name on an open type reads as null without creating an open property.
		return property == null ? null : get(property);
	}

	public void set(String path, Object value) {
		set(property(path, value), value);
	}

	public boolean isSet(String path) {
		Property property = property(path);
		// An undeclared name on an open type is reported as not set rather than throwing.
		return property != null && isSet(property);
	}

	public void unset(String path) {
		Property property = property(path);
		if (property != null) {
			unset(property);
		}
	}

	public Object get(int propertyIndex) {
		return get(property(propertyIndex));
	}

	public void set(int propertyIndex, Object value) {
		set(property(propertyIndex), value);
	}

	public boolean isSet(int propertyIndex) {
		return isSet(property(propertyIndex));
	}

	public void unset(int propertyIndex) {
		unset(property(propertyIndex));
	}

	// Typed getters convert what get returns; a null number or boolean reads as 0 or false.

	public boolean getBoolean(Property property) {
		return (Boolean) as(Boolean.class, get(property), false);
	}

	public byte getByte(Property property) {
		return (Byte) as(Byte.class, get(property), (byte) 0);
	}

	public char getChar(Property property) {
		return (Character) as(Character.class, get(property), '\0');
	}

	public double getDouble(Property property) {
		return (Double) as(Double.class, get(property), 0d);
	}

	public float getFloat(Property property) {
		return (Float) as(Float.class, get(property), 0f);
	}

	public int getInt(Property property) {
		// Example: an int property never set and with no default makes get return null, so the
		// fallback 0 is returned here.
		return (Integer) as(Integer.class, get(property), 0);
	}

	public long getLong(Property property) {
		return (Long) as(Long.class, get(property), 0L);
	}

	public short getShort(Property property) {
		return (Short) as(Short.class, get(property), (short) 0);
	}

	public byte[] getBytes(Property property) {
		// No conversion: the stored value must already be a byte array, or the cast throws.
		return (byte[]) get(property);
	}

	public BigDecimal getBigDecimal(Property property) {
		return (BigDecimal) as(BigDecimal.class, get(property), null);
	}

	public BigInteger getBigInteger(Property property) {
		return (BigInteger) as(BigInteger.class, get(property), null);
	}

	public DataObject getDataObject(Property property) {
		return (DataObject) get(property);
	}

	public Date getDate(Property property) {
		return (Date) get(property);
	}

	public String getString(Property property) {
		return (String) as(String.class, get(property), null);
	}

	public List getList(Property property) {
		return (List) get(property);
	}

	public Sequence getSequence(Property property) {
		// Sequences are not kept, so every getSequence variant returns null.
		return null;
	}

	// Typed setters convert the value to the property's instance class.

	public void setBoolean(Property property, boolean value) {
		setTyped(property, value);
	}

	public void setByte(Property property, byte value) {
		setTyped(property, value);
	}

	public void setChar(Property property, char value) {
		setTyped(property, value);
	}

	public void setDouble(Property property, double value) {
		setTyped(property, value);
	}

	public void setFloat(Property property, float value) {
		setTyped(property, value);
	}

	public void setInt(Property property, int value) {
		setTyped(property, value);
	}

	public void setLong(Property property, long value) {
		setTyped(property, value);
	}

	public void setShort(Property property, short value) {
		setTyped(property, value);
	}

	public void setBytes(Property property, byte[] value) {
		set(property, value);
	}

	public void setBigDecimal(Property property, BigDecimal value) {
		setTyped(property, value);
	}

	public void setBigInteger(Property property, BigInteger value) {
		setTyped(property, value);
	}

	public void setDataObject(Property property, DataObject value) {
		set(property, value);
	}

	public void setDate(Property property, Date value) {
		set(property, value);
	}

	public void setString(Property property, String value) {
		setTyped(property, value);
	}

	public void setList(Property property, List value) {
		set(property, value);
	}

	// By name: an undeclared name on an open type reads null and is set as open content.

	public boolean getBoolean(String path) {
		return (Boolean) as(Boolean.class, get(path), false);
	}

	public byte getByte(String path) {
		return (Byte) as(Byte.class, get(path), (byte) 0);
	}

	public char getChar(String path) {
		return (Character) as(Character.class, get(path), '\0');
	}

	public double getDouble(String path) {
		return (Double) as(Double.class, get(path), 0d);
	}

	public float getFloat(String path) {
		return (Float) as(Float.class, get(path), 0f);
	}

	public int getInt(String path) {
		return (Integer) as(Integer.class, get(path), 0);
	}

	public long getLong(String path) {
		return (Long) as(Long.class, get(path), 0L);
	}

	public short getShort(String path) {
		return (Short) as(Short.class, get(path), (short) 0);
	}

	public byte[] getBytes(String path) {
		return (byte[]) get(path);
	}

	public BigDecimal getBigDecimal(String path) {
		return (BigDecimal) as(BigDecimal.class, get(path), null);
	}

	public BigInteger getBigInteger(String path) {
		return (BigInteger) as(BigInteger.class, get(path), null);
	}

	public DataObject getDataObject(String path) {
		return (DataObject) get(path);
	}

	public Date getDate(String path) {
		return (Date) get(path);
	}

	public String getString(String path) {
		return (String) as(String.class, get(path), null);
	}

	public List getList(String path) {
		return (List) get(path);
	}

	public Sequence getSequence(String path) {
		return null;
	}

	public void setBoolean(String path, boolean value) {
		// The boxed value decides the type of a new open-content property; a boxed primitive is
		// neither a DataObject nor a List, so such a property is anyType and single-valued.
		setTyped(property(path, value), value);
	}

	public void setByte(String path, byte value) {
		setTyped(property(path, value), value);
	}

	public void setChar(String path, char value) {
		setTyped(property(path, value), value);
	}

	public void setDouble(String path, double value) {
		setTyped(property(path, value), value);
	}

	public void setFloat(String path, float value) {
		setTyped(property(path, value), value);
	}

	public void setInt(String path, int value) {
		setTyped(property(path, value), value);
	}

	public void setLong(String path, long value) {
		setTyped(property(path, value), value);
	}

	public void setShort(String path, short value) {
		setTyped(property(path, value), value);
	}

	public void setBytes(String path, byte[] value) {
		set(path, value);
	}

	public void setBigDecimal(String path, BigDecimal value) {
		setTyped(property(path, value), value);
	}

	public void setBigInteger(String path, BigInteger value) {
		setTyped(property(path, value), value);
	}

	public void setDataObject(String path, DataObject value) {
		set(path, value);
	}

	public void setDate(String path, Date value) {
		set(path, value);
	}

	public void setString(String path, String value) {
		setTyped(property(path, value), value);
	}

	public void setList(String path, List value) {
		set(path, value);
	}

	// By index in getInstanceProperties.

	public boolean getBoolean(int propertyIndex) {
		// Resolves the index, then reuses the Property-based accessor and its conversion.
		return getBoolean(property(propertyIndex));
	}

	public byte getByte(int propertyIndex) {
		return getByte(property(propertyIndex));
	}

	public char getChar(int propertyIndex) {
		return getChar(property(propertyIndex));
	}

	public double getDouble(int propertyIndex) {
		return getDouble(property(propertyIndex));
	}

	public float getFloat(int propertyIndex) {
		return getFloat(property(propertyIndex));
	}

	public int getInt(int propertyIndex) {
		return getInt(property(propertyIndex));
	}

	public long getLong(int propertyIndex) {
		return getLong(property(propertyIndex));
	}

	public short getShort(int propertyIndex) {
		return getShort(property(propertyIndex));
	}

	public byte[] getBytes(int propertyIndex) {
		return getBytes(property(propertyIndex));
	}

	public BigDecimal getBigDecimal(int propertyIndex) {
		return getBigDecimal(property(propertyIndex));
	}

	public BigInteger getBigInteger(int propertyIndex) {
		return getBigInteger(property(propertyIndex));
	}

	public DataObject getDataObject(int propertyIndex) {
		return getDataObject(property(propertyIndex));
	}

	public Date getDate(int propertyIndex) {
		return getDate(property(propertyIndex));
	}

	public String getString(int propertyIndex) {
		return getString(property(propertyIndex));
	}

	public List getList(int propertyIndex) {
		return getList(property(propertyIndex));
	}

	public Sequence getSequence(int propertyIndex) {
		return null;
	}

	public void setBoolean(int propertyIndex, boolean value) {
		setBoolean(property(propertyIndex), value);
	}

	public void setByte(int propertyIndex, byte value) {
		setByte(property(propertyIndex), value);
	}

	public void setChar(int propertyIndex, char value) {
		setChar(property(propertyIndex), value);
	}

	public void setDouble(int propertyIndex, double value) {
		setDouble(property(propertyIndex), value);
	}

	public void setFloat(int propertyIndex, float value) {
		setFloat(property(propertyIndex), value);
	}

	public void setInt(int propertyIndex, int value) {
		setInt(property(propertyIndex), value);
	}

	public void setLong(int propertyIndex, long value) {
		setLong(property(propertyIndex), value);
	}

	public void setShort(int propertyIndex, short value) {
		setShort(property(propertyIndex), value);
	}

	public void setBytes(int propertyIndex, byte[] value) {
		setBytes(property(propertyIndex), value);
	}

	public void setBigDecimal(int propertyIndex, BigDecimal value) {
		setBigDecimal(property(propertyIndex), value);
	}

	public void setBigInteger(int propertyIndex, BigInteger value) {
		setBigInteger(property(propertyIndex), value);
	}

	public void setDataObject(int propertyIndex, DataObject value) {
		setDataObject(property(propertyIndex), value);
	}

	public void setDate(int propertyIndex, Date value) {
		setDate(property(propertyIndex), value);
	}

	public void setString(int propertyIndex, String value) {
		setString(property(propertyIndex), value);
	}

	public void setList(int propertyIndex, List value) {
		setList(property(propertyIndex), value);
	}

	/**
	 * Creates a data object of the property's type and puts it in the property (added to the list
	 * of a many-valued one), which makes this object its container.
	 */
	public DataObject createDataObject(Property property) {
		return createDataObject(property, property.getType());
	}

	public DataObject createDataObject(Property property, Type type) {
		// Created through DataFactory.INSTANCE; in the single-valued branch the set below replaces
		// any previous value, which loses its container there.
		DataObject child = DataFactory.INSTANCE.create(type);
		if (property.isMany()) {
			// Adding through the container-aware list gives the child this object as its
			// container.
			getList(property).add(child);
		} else {
			set(property, child);
		}
		return child;
	}

	public DataObject createDataObject(String propertyName) {
		// A new undeclared name on an open type gets an open property built from a null value, so
		// it is anyType and single-valued, and the child is created with that property's type.
		return createDataObject(property(propertyName, null));
	}

	public DataObject createDataObject(int propertyIndex) {
		return createDataObject(property(propertyIndex));
	}

	public DataObject createDataObject(String propertyName, String namespaceURI, String typeName) {
		// The named type is used for the created child only; the property keeps its own type.
		return createDataObject(property(propertyName, null), ExtendedTypeImpl.getType(namespaceURI,
				typeName));
	}

	public DataObject createDataObject(int propertyIndex, String namespaceURI, String typeName) {
		return createDataObject(property(propertyIndex), ExtendedTypeImpl.getType(namespaceURI,
				typeName));
	}

	/**
	 * Detaches this object and unsets its properties.
	 */
	public void delete() {
		// Detach comes first, so the container drops its reference to this object before this
		// object's own values are cleared.
		detach();
		// getInstanceProperties returns a fresh list, so unset removing entries from
		// openProperties does not disturb this loop.
		for (Object property : getInstanceProperties()) {
			unset((Property) property);
		}
	}

	/**
	 * Removes this object from its container's property.
	 */
	public void detach() {
		if (container == null) {
			return;
		}
		// Relies on the container's unset or its list's remove to clear this object's container
		// fields; this method does not reset them itself.
		if (containmentProperty.isMany()) {
			container.getList(containmentProperty).remove(this);
		} else {
			container.unset(containmentProperty);
		}
	}

	public DataObject getContainer() {
		return container;
	}

	public Property getContainmentProperty() {
		return containmentProperty;
	}

	public void setContainer(DataObject container, Property containmentProperty) {
		// Only this side of the link changes; the caller has already put this object into the
		// container's property, or taken it out.
		this.container = container;
		this.containmentProperty = containmentProperty;
	}

	public DataObject getRootObject() {
		// Walks up the container chain recursively; an object without a container is its own root.
		return container == null ? this : container.getRootObject();
	}

	public Type getType() {
		return type;
	}

	/**
	 * The type's properties followed by the open-content ones set on this object.
	 */
	public List getInstanceProperties() {
		// A new list on each call, so callers may change it without affecting the type or this
		// object.
		List properties = new ArrayList(type.getProperties());
		properties.addAll(openProperties.values());
		return properties;
	}

	/**
	 * Null when the name is neither declared nor set as open content.
	 */
	public Property getInstanceProperty(String propertyName) {
		Property property = type.getProperty(propertyName);
		// A declared property takes precedence over an open one of the same name.
		return property == null ? openProperties.get(propertyName) : property;
	}

	public Property getProperty(String propertyName) {
		return getInstanceProperty(propertyName);
	}

	/**
	 * Sequence, data graph and change summary are not supported and are always null.
	 */
	public Sequence getSequence() {
		return null;
	}

	public DataGraph getDataGraph() {
		return null;
	}

	public ChangeSummary getChangeSummary() {
		return null;
	}
}
