package com.peldelia.ext.data.xpath;

import com.eos.data.xpath.XPathLocatorException;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads and writes bean properties through java.beans introspection.
 */
public class Beans {

	private Beans() {

	}

	/**
	 * The descriptor of the class's property, or null when it has none of that name.
	 */
	public static PropertyDescriptor getPropertyDescriptor(Class clazz, String property) {
		try {
			for (PropertyDescriptor descriptor : Introspector.getBeanInfo(clazz).getPropertyDescriptors()) {
				if (descriptor.getName().equals(property)) {
					return descriptor;
				}
			}
			return null;
		} catch (IntrospectionException e) {
			throw new XPathLocatorException("cannot introspect class '" + clazz.getName() + "'!", e);
		}
	}

	/**
	 * @throws IllegalArgumentException when the bean has no readable property of that name
	 */
	public static Object getValue(Object bean, String property) {
		return invoke(getMethod(bean, property, true), bean);
	}

	/**
	 * @throws IllegalArgumentException when the bean has no writable property of that name, or the
	 *             value does not fit it
	 */
	public static void setValue(Object bean, String property, Object value) {
		invoke(getMethod(bean, property, false), bean, value);
	}

	private static Method getMethod(Object bean, String property, boolean read) {
		PropertyDescriptor descriptor = getPropertyDescriptor(bean.getClass(), property);
		Method method = descriptor == null ? null : read ? descriptor.getReadMethod() : descriptor.getWriteMethod();
		if (method == null) {
			throw new IllegalArgumentException("the class '" + bean.getClass().getName() + "' has no "
					+ (read ? "readable" : "writable") + " property '" + property + "'!");
		}
		return method;
	}

	private static Object invoke(Method method, Object bean, Object... args) {
		try {
			return method.invoke(bean, args);
		} catch (IllegalAccessException e) {
			throw new XPathLocatorException("cannot call '" + method + "'!", e);
		} catch (InvocationTargetException e) {
			throw new XPathLocatorException("cannot call '" + method + "'!", e.getCause());
		}
	}
}
