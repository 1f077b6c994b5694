package com.peldelia.infra.xsd.impl.xmlser.datatype;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * xs:dateTime to java.util.Date. A value without a timezone is read in the default timezone; a
 * value is written with its offset, so it reads back as the same instant.
 */
public class DateTimeConverter extends AbstractDataTypeConverter {

	private static final DatatypeFactory FACTORY;

	static {
		try {
			FACTORY = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads any XML Schema date and time form; fields the form lacks are left at their start
	 * (a date at midnight, a time on 1970-01-01).
	 */
	protected Object parse(String text) {
		return FACTORY.newXMLGregorianCalendar(text.trim()).toGregorianCalendar().getTime();
	}

	protected String format(Object value) {
		// SimpleDateFormat is not thread-safe, so each value gets its own.
		return new SimpleDateFormat(getPattern()).format((Date) value);
	}

	protected String getPattern() {
		return "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
	}
}
