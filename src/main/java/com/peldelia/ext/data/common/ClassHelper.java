package com.peldelia.ext.data.common;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

/**
 * Questions about classes that the data layer asks.
 */
public class ClassHelper {

	private static final List<Class> BASIC_TYPES = Arrays.<Class> asList(String.class, Boolean.class,
			Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class,
			Double.class, BigInteger.class, BigDecimal.class);

	/**
	 * Whether values of the class are plain values that BasicTypeHelper converts: strings,
	 * booleans, characters and numbers. Null is not basic.
	 */
	public static boolean isBasicType(Class clazz) {
		return BASIC_TYPES.contains(clazz);
	}
}
