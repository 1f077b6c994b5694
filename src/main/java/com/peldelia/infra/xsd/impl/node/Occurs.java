/*
 * Turns an occurrence attribute string into an int through the getOccurs factory, the only way to
 * create one.
 */
package com.peldelia.infra.xsd.impl.node;

import java.io.Serializable;

/**
 * Value of minOccurs or maxOccurs; "unbounded" is Integer.MAX_VALUE.
 */
public class Occurs implements Serializable {

	private static final long serialVersionUID = -4581427736924329270L;

	private int value;

	private Occurs(int value) {
		this.value = value;
	}

	public static Occurs getOccurs(String value) {
		if ("unbounded".equals(value)) {
			return new Occurs(Integer.MAX_VALUE);
		}
		// Spaces are trimmed, so " 3 " gives 3; null input throws NullPointerException.
		return new Occurs(Integer.parseInt(value.trim()));
	}

	public int intValue() {
		return value;
	}
}
