package com.peldelia.ext.infra.xsd.node;

/**
 * Compares fields pair by pair: equal while every appended pair is equal.
 */
public class EqualsBuilder {

	private boolean equals = true;

	public EqualsBuilder append(Object left, Object right) {
		equals = equals && (left == null ? right == null : left.equals(right));
		return this;
	}

	public EqualsBuilder append(boolean left, boolean right) {
		equals = equals && left == right;
		return this;
	}

	public boolean isEquals() {
		return equals;
	}
}
