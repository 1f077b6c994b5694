package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:time to java.util.Date (on 1970-01-01), written as the time of day in the default timezone.
 */
public class TimeConverter extends DateTimeConverter {

	protected String getPattern() {
		return "HH:mm:ss.SSS";
	}
}
