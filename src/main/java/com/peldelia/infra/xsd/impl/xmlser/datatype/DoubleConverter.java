package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:double to Double; XML Schema writes infinity as INF and -INF.
 */
public class DoubleConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return Double.valueOf(text.trim().replace("INF", "Infinity"));
	}

	protected String format(Object value) {
		return value.toString().replace("Infinity", "INF");
	}
}
