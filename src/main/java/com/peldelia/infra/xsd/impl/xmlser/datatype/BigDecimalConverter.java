package com.peldelia.infra.xsd.impl.xmlser.datatype;

import java.math.BigDecimal;

/**
 * xs:decimal to BigDecimal, written without an exponent, which xs:decimal does not allow.
 */
public class BigDecimalConverter extends AbstractDataTypeConverter {

	protected Object parse(String text) {
		return new BigDecimal(text.trim());
	}

	protected String format(Object value) {
		return ((BigDecimal) value).toPlainString();
	}
}
