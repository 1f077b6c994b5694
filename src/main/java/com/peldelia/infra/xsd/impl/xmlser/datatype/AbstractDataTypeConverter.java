package com.peldelia.infra.xsd.impl.xmlser.datatype;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Converts the lexical value of an XML Schema built-in type to its Java value and back. A list value
 * is whitespace-separated; its Java value is a List of the items.
 */
public abstract class AbstractDataTypeConverter {

	public Object string2Value(String value, boolean isList) {
		if (!isList) {
			return parse(value);
		}
		List<Object> items = new ArrayList<Object>();
		for (String item : value.trim().split("\\s+")) {
			// "".split gives one empty item, which an empty list does not hold.
			if (item.length() > 0) {
				items.add(parse(item));
			}
		}
		return items;
	}

	public String value2String(Object value, boolean isList) {
		if (!isList) {
			return format(value);
		}
		StringBuilder text = new StringBuilder();
		for (Object item : (Collection<?>) value) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(format(item));
		}
		return text.toString();
	}

	/**
	 * The Java value of one lexical item.
	 */
	protected abstract Object parse(String text);

	/**
	 * The lexical form of one Java value.
	 */
	protected String format(Object value) {
		return String.valueOf(value);
	}
}
