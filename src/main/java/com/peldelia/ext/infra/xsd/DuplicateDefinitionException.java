package com.peldelia.ext.infra.xsd;

/**
 * A type, property or group defined twice under one name.
 */
public class DuplicateDefinitionException extends XSDException {

	private static final long serialVersionUID = 1968413329263786375L;

	public DuplicateDefinitionException(String code, Object[] params) {
		super(code, params);
	}
}
