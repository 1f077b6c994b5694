package com.peldelia.ext.infra.xsd;

/**
 * An object that cannot be marshalled to XML, or XML that cannot be unmarshalled.
 */
public class XMLSerializationException extends XSDException {

	private static final long serialVersionUID = -5436460871389123780L;

	public XMLSerializationException(String code, String message) {
		super(code, message);
	}

	public XMLSerializationException(String code, Object[] params) {
		super(code, params);
	}

	public XMLSerializationException(String code, Object[] params, Throwable cause) {
		super(code, params, cause);
	}
}
