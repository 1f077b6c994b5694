package com.peldelia.infra.xsd.impl.xmlser.datatype;

import java.util.Base64;

/**
 * xs:base64Binary to byte[]; line breaks in the text are skipped.
 */
public class Base64BinaryConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	protected String format(Object value) {
		return Base64.getEncoder().encodeToString((byte[]) value);
	}
}
