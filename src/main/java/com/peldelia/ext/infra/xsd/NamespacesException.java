package com.peldelia.ext.infra.xsd;

/**
 * Gathers the errors of every schema loaded in one call.
 */
public class NamespacesException extends NotPrintSelfStackException {

	private static final long serialVersionUID = 2126012381226911449L;

	public NamespacesException() {
		super("NAMESPACES_EXCEPTION");
	}
}
