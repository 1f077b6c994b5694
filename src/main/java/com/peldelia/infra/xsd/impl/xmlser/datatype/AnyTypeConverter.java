package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:anyType with simple content: the text as a String, and any value written as its toString.
 */
public class AnyTypeConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return text;
	}
}
