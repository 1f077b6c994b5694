package com.peldelia.ext.infra.xsd.node;

/**
 * Builds a hash code from the appended fields, in order.
 */
public class HashCodeBuilder {

	private int total = 17;

	public HashCodeBuilder append(Object value) {
		total = total * 37 + (value == null ? 0 : value.hashCode());
		return this;
	}

	public HashCodeBuilder append(boolean value) {
		total = total * 37 + (value ? 0 : 1);
		return this;
	}

	public int toHashCode() {
		return total;
	}
}
