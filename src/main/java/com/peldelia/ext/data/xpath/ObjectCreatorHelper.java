package com.peldelia.ext.data.xpath;

import com.eos.data.xpath.XPathLocatorException;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Decides and makes the object for a missing step.
 */
public class ObjectCreatorHelper {

	private ObjectCreatorHelper() {

	}

	/**
	 * The class to make for the pointer's missing value. An array's item is of its component type and
	 * a bean's property of its declared class. Where nothing is declared, a step with an index gets a
	 * List, any other step (or item) a HashMap; a declared interface gets its usual implementation.
	 */
	public static Type getImplementationType(XPathContext context, Pointer pointer, String propertyName,
			Object parentValue) {
		Class clazz = Object.class;
		if (parentValue != null && parentValue.getClass().isArray()) {
			clazz = parentValue.getClass().getComponentType();
		} else if (parentValue != null && pointer.getPath() != null && !(parentValue instanceof Map)) {
			PropertyDescriptor descriptor = Beans.getPropertyDescriptor(parentValue.getClass(), propertyName);
			if (descriptor != null) {
				clazz = descriptor.getPropertyType();
			}
		}
		if (clazz == Object.class) {
			clazz = pointer.getPath() != null && pointer.getIndex() > 0 ? ArrayList.class : HashMap.class;
		} else if (clazz.isInterface()) {
			clazz = clazz.isAssignableFrom(ArrayList.class) ? ArrayList.class
					: clazz.isAssignableFrom(HashSet.class) ? HashSet.class : HashMap.class;
		}
		return new Type(clazz);
	}

	/**
	 * Makes an object of the type; an array is made as long as the pointer's index asks.
	 */
	public static Object createObjectArrayIfNecessary(Type type, XPathContext context, Pointer pointer) {
		Class clazz = type.getJavaClass();
		if (clazz.isArray()) {
			return Array.newInstance(clazz.getComponentType(), pointer.getIndex());
		}
		try {
			return clazz.newInstance();
		} catch (Exception e) {
			throw new XPathLocatorException("cannot create '" + context.getXPath(pointer) + "' as '"
					+ clazz.getName() + "'!", e);
		}
	}
}
