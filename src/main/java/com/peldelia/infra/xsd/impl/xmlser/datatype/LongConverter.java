/*
 * Parses xs:long text into a Long, trimming whitespace around the digits first.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:long to Long.
 */
public class LongConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return Long.valueOf(text.trim());
	}
}
