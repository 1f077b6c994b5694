package com.eos.infra.xsd;

import com.peldelia.infra.xsd.impl.xmlser.datatype.AbstractDataTypeConverter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

/**
 * The converters of the built-in types, by type name, as the marshalling contexts look them up.
 */
public class ConverterRegistry {

	private static Map<QName, AbstractDataTypeConverter> converters = new ConcurrentHashMap<QName, AbstractDataTypeConverter>();

	public static void bind(String uri, String name, AbstractDataTypeConverter converter) {
		converters.put(new QName(uri, name), converter);
	}

	/**
	 * Null where no converter is bound to the type.
	 */
	public static AbstractDataTypeConverter getConverter(String uri, String name) {
		return converters.get(new QName(uri, name));
	}
}
