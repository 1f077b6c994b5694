/*
 * Trims then parses; values outside -128..127 throw NumberFormatException.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:byte to Byte.
 */
public class ByteConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return Byte.valueOf(text.trim());
	}
}
