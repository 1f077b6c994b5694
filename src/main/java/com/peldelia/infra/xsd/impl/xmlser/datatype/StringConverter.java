package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:string to String; the text is kept as it is.
 */
public class StringConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return text;
	}
}
