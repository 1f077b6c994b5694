/*
 * Parses xs:int text into an Integer, trimming whitespace around the digits first.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:int to Integer.
 */
public class IntConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return Integer.valueOf(text.trim());
	}
}
