package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:float to Float; XML Schema writes infinity as INF and -INF.
 */
public class FloatConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return Float.valueOf(text.trim().replace("INF", "Infinity"));
	}

	protected String format(Object value) {
		return value.toString().replace("Infinity", "INF");
	}
}
