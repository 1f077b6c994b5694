package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:boolean to Boolean: "true" and "1" are true, anything else false.
 */
public class BooleanConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		String value = text.trim();
		return Boolean.valueOf("true".equals(value) || "1".equals(value));
	}
}
