package com.peldelia.ext.data.common;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Converts between the basic types of ClassHelper.isBasicType.
 */
public class BasicTypeHelper {

	/**
	 * Converts a value to the class: a number from any number or its text, a boolean and a
	 * character from text, a string from anything. Null, and a value already of the class, are
	 * returned as they are.
	 */
	public static Object conversion(Class clazz, Object value) {
		if (value == null || clazz.isInstance(value)) {
			return value;
		}
		String text = value.toString().trim();
		if (clazz == String.class) {
			return value.toString();
		}
		if (clazz == Boolean.class) {
			return Boolean.valueOf(text);
		}
		if (clazz == Character.class) {
			return text.charAt(0);
		}
		BigDecimal number = new BigDecimal(text);
		if (clazz == Integer.class) {
			return number.intValue();
		}
		if (clazz == Long.class) {
			return number.longValue();
		}
		if (clazz == Short.class) {
			return number.shortValue();
		}
		if (clazz == Byte.class) {
			return number.byteValue();
		}
		if (clazz == Float.class) {
			return number.floatValue();
		}
		if (clazz == Double.class) {
			return number.doubleValue();
		}
		if (clazz == BigInteger.class) {
			return number.toBigInteger();
		}
		if (clazz == BigDecimal.class) {
			return number;
		}
		throw new IllegalArgumentException("cannot convert '" + value + "' to " + clazz.getName());
	}
}
