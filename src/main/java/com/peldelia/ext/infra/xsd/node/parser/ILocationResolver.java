package com.peldelia.ext.infra.xsd.node.parser;

import java.io.Reader;

/**
 * Finds the documents named by import and include.
 */
public interface ILocationResolver {

	/**
	 * Opens the document at schemaLocation, relative to baseUri; null when it cannot be read.
	 */
	Reader resolveContent(String namespace, String schemaLocation, String baseUri);

	/**
	 * The absolute location of schemaLocation relative to baseUri, or null. Each location is read
	 * only once by a parser.
	 */
	String resolveLocation(String namespace, String schemaLocation, String baseUri);
}
