/*
 * Trims text before parsing, since BigInteger rejects surrounding whitespace; writes through
 * String.valueOf.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

import java.math.BigInteger;

/**
 * xs:integer (and xs:unsignedLong) to BigInteger.
 */
public class BigIntegerConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return new BigInteger(text.trim());
	}
}
