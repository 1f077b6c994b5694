/*
 * Checks how XSD built-in types are read into Java values through DataValueHelper.toValue, and
 * that each converter writes back what it reads. Table rows are compared with equals, so the
 * expected class matters: unsignedByte must give a Short and unsignedInt a Long. Expected instants
 * are built in an explicit zone, or in the JVM default zone when the text has no offset.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.model.DataValueHelper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.junit.Test;

public class DataTypeConverterTest {

	/**
	 * Puts the local type name in the XML Schema namespace and asks for a single value, not a
	 * list.
	 */
	private static Object toValue(String value, String type) {
		return DataValueHelper.toValue(value, new QName(Constants.XSD_NS, type), false);
	}

	/**
	 * Fields are year, one-based month, day, hour, minute, second and millisecond. clear() first
	 * keeps the current time from leaking into unset fields.
	 */
	private static Date date(TimeZone zone, int... fields) {
		Calendar calendar = new GregorianCalendar(zone);
		calendar.clear();
		calendar.set(fields[0], fields[1] - 1, fields[2], fields[3], fields[4], fields[5]);
		calendar.set(Calendar.MILLISECOND, fields[6]);
		return calendar.getTime();
	}

	@Test
	public void toValueConvertsEachMappedBuiltIn() {
		Object[][] cases = { { "string", " a b ", " a b " }, { "ID", "k1", "k1" }, { "anyURI", " urn:x ", "urn:x" },
				{ "int", " -5 ", -5 }, { "integer", "123456789012345678901", new BigInteger("123456789012345678901") },
				{ "decimal", "9.950", new BigDecimal("9.950") }, { "float", "-INF", Float.NEGATIVE_INFINITY },
				{ "short", "7", (short) 7 }, { "byte", "-8", (byte) -8 }, { "boolean", "1", true },
				{ "boolean", "false", false }, { "double", "1.5E3", 1500d }, { "long", "9000000000", 9000000000L },
				{ "unsignedLong", "18446744073709551615", new BigInteger("18446744073709551615") },
				{ "unsignedByte", "255", (short) 255 }, { "unsignedShort", "65535", 65535 },
				{ "unsignedInt", "4294967295", 4294967295L },
				// no converter: the text is kept
				{ "duration", "P1D", "P1D" },
				{ "dateTime", "2026-12-17T10:30:00.5+02:00", date(TimeZone.getTimeZone("GMT+2"), 2026, 12, 17, 10, 30, 0, 500) },
				{ "dateTime", "2026-12-17T10:30:00", date(TimeZone.getDefault(), 2026, 12, 17, 10, 30, 0, 0) },
				{ "date", "2020-01-31Z", date(TimeZone.getTimeZone("UTC"), 2020, 1, 31, 0, 0, 0, 0) },
				{ "time", "23:59:01", date(TimeZone.getDefault(), 1970, 1, 1, 23, 59, 1, 0) } };
		for (Object[] c : cases) {
			// The message names the type and the input, so a failing row is easy to find.
			assertEquals(c[0] + " " + c[1], c[2], toValue((String) c[1], (String) c[0]));
		}
		// 0a is 10, and FF is 255, which wraps to -1 as a signed byte.
		assertArrayEquals(new byte[] { 10, -1 }, (byte[]) toValue("0aFF", "hexBinary"));
		// The embedded newline is skipped, and AQID decodes to 1, 2, 3.
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) toValue("AQ\nID", "base64Binary"));
		// With list set to true, the text splits on runs of whitespace and each item is converted;
		// a blank string gives an empty list.
		assertEquals(Arrays.asList(1, 2, 3), DataValueHelper.toValue(" 1 2\n\t3 ", Constants.INT_TYPE, true));
		assertEquals(Arrays.asList(), DataValueHelper.toValue(" ", Constants.STRING_TYPE, true));
	}

	@Test
	public void convertersWriteWhatTheyRead() {
		Object[][] cases = { { new FloatConverter(), "INF" }, { new DoubleConverter(), "-1.5E10" },
				{ new BigDecimalConverter(), "1000.50" }, { new BooleanConverter(), "true" },
				{ new HexBinaryConverter(), "0AFF" }, { new Base64BinaryConverter(), "AQID" },
				{ new DateConverter(), "2020-01-31" }, { new TimeConverter(), "10:30:00.250" },
				{ new StringConverter(), "red big", true }, { new IntConverter(), "1 -2 3", true } };
		for (Object[] c : cases) {
			AbstractDataTypeConverter converter = (AbstractDataTypeConverter) c[0];
			// Only the row length marks a list case; the third entry's value is never read.
			boolean isList = c.length > 2;
			// Text must survive string2Value and then value2String unchanged, so each input is
			// already in the written form, such as uppercase 0AFF or the trailing zero in 1000.50.
			assertEquals(c[1], converter.value2String(converter.string2Value((String) c[1], isList), isList));
		}
		DateTimeConverter converter = new DateTimeConverter();
		// dateTime is checked from the value side: the instant, milliseconds included, must
		// survive a write and a read.
		Date instant = new Date(1797500000123L);
		assertEquals(instant, converter.string2Value(converter.value2String(instant, false), false));
	}
}
