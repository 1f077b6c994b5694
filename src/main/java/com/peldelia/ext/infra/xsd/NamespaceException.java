package com.peldelia.ext.infra.xsd;

/**
 * Gathers the errors of one namespace's definitions, loaded from one location.
 */
public class NamespaceException extends NotPrintSelfStackException {

	private static final long serialVersionUID = -3317826604640542853L;

	public NamespaceException(String location, String uri) {
		super("NAMESPACE_EXCEPTION", new Object[] { location, uri });
	}
}
