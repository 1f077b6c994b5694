/*
 * Turns a schema location into a URL, resolving it against a base that may be a file path or a
 * URL, and opens it as a reader. The namespace argument is not used, and both public methods
 * return null on any failure.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

/**
 * The default location resolver.
 * 
 */
public class DefaultLocationResolver implements ILocationResolver {

	public Reader resolveContent(String namespace, String schemaLocation, String baseUri) {
		try {
			URL url = getURL(namespace, schemaLocation, baseUri);
			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(5000);
			return new InputStreamReader(connection.getInputStream());
		} catch (Throwable e) {
			return null;
		}
	}

	public String resolveLocation(String namespace, String schemaLocation, String baseUri) {
		URL url = getURL(namespace, schemaLocation, baseUri);
		if (url == null) {
			return null;
		}
		return url.toExternalForm();
	}

	private URL getURL(String namespace, String schemaLocation, String baseUri) {
		try {
			if (baseUri != null) {
				File baseFile = new File(baseUri);
				// A base that is not an existing file path is retried as the path part of a URL,
				// so, when the file exists, both "/tmp/a.xsd" and "file:/tmp/a.xsd" resolve
				// "b.xsd" to "file:/tmp/b.xsd".
				if (!baseFile.isFile()) {
					baseFile = new File(new URL(baseUri).getFile());
				}
				if (baseFile.isFile()) {
					baseUri = baseFile.toURI().toString();
				} 
				String target = new URI(baseUri).resolve(
						new URI(schemaLocation)).toString();
				return new URL(target);

			} else {
				return new URL(schemaLocation);
			}
		} catch (Throwable e) {
			return null;
		}

	}
}
