/*
 * Parses xs:short text into a Short, trimming whitespace around the digits first.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:short to Short.
 */
public class ShortConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return Short.valueOf(text.trim());
	}
}
