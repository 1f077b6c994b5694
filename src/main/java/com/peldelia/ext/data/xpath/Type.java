package com.peldelia.ext.data.xpath;

/**
 * The kind of object to make for a missing step: the class to instantiate.
 */
public class Type {

	private Class javaClass;

	public Type(Class javaClass) {
		this.javaClass = javaClass;
	}

	public Class getJavaClass() {
		return javaClass;
	}
}
