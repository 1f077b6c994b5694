package com.peldelia.infra.xsd.impl.model;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A built-in type of XML Schema: a data type, neither simple nor complex, with no base. anyType
 * instead is complex and open. Each maps to the Java class its converter produces.
 */
public class DataType extends AbstractType {

	private static final long serialVersionUID = -6186767577596620880L;

	/**
	 * The classes of the types whose converter gives something other than a String.
	 */
	private static final Map<String, Class> CLASSES = new HashMap<String, Class>();

	static {
		CLASSES.put("int", Integer.class);
		CLASSES.put("unsignedShort", Integer.class);
		CLASSES.put("long", Long.class);
		CLASSES.put("unsignedInt", Long.class);
		CLASSES.put("short", Short.class);
		CLASSES.put("unsignedByte", Short.class);
		CLASSES.put("byte", Byte.class);
		CLASSES.put("float", Float.class);
		CLASSES.put("double", Double.class);
		CLASSES.put("boolean", Boolean.class);
		CLASSES.put("decimal", BigDecimal.class);
		CLASSES.put("integer", BigInteger.class);
		CLASSES.put("unsignedLong", BigInteger.class);
		CLASSES.put("nonNegativeInteger", BigInteger.class);
		CLASSES.put("nonPositiveInteger", BigInteger.class);
		CLASSES.put("positiveInteger", BigInteger.class);
		CLASSES.put("negativeInteger", BigInteger.class);
		CLASSES.put("date", Date.class);
		CLASSES.put("dateTime", Date.class);
		CLASSES.put("time", Date.class);
		CLASSES.put("hexBinary", byte[].class);
		CLASSES.put("base64Binary", byte[].class);
	}

	private QName typeQName;

	public DataType(QName typeQName) {
		this.typeQName = typeQName;
		setName(typeQName.getLocalPart());
		setURI(typeQName.getNamespaceURI());
		if (isComplexType()) {
			setElementWildcard(true);
		}
	}

	public QName getTypeQName() {
		return typeQName;
	}

	/**
	 * anyType, being complex, is no data type.
	 */
	public boolean isDataType() {
		return !isComplexType();
	}

	public boolean isComplexType() {
		return "anyType".equals(getName());
	}

	/**
	 * String where no other class is known; none for anyType, whose values are data objects.
	 */
	public Class getMappingJavaClass() {
		Class clazz = super.getMappingJavaClass();
		if (clazz != null || isComplexType()) {
			return clazz;
		}
		clazz = CLASSES.get(getName());
		return clazz == null ? String.class : clazz;
	}

	public void resolve() {
	}

	public void link() {
	}
}
