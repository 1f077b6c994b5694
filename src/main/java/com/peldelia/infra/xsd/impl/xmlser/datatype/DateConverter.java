package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:date to java.util.Date, written as the day in the default timezone.
 */
public class DateConverter extends DateTimeConverter {

	protected String getPattern() {
		return "yyyy-MM-dd";
	}
}
