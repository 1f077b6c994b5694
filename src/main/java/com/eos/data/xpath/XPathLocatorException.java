package com.eos.data.xpath;

/**
 * Thrown when a path cannot be followed: no accessor, a missing step, or a value that cannot be made.
 */
public class XPathLocatorException extends RuntimeException {

	private static final long serialVersionUID = 3902735312620516349L;

	public XPathLocatorException(String message) {
		super(message);
	}

	public XPathLocatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
