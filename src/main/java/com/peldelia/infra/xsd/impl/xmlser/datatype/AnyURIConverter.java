/*
 * Parses by trimming whitespace; writing uses the inherited String.valueOf.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:anyURI to String.
 */
public class AnyURIConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return text.trim();
	}
}
