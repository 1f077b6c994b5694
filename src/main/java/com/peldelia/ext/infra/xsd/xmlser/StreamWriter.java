package com.peldelia.ext.infra.xsd.xmlser;

import com.peldelia.ext.infra.xsd.XMLSerializationException;
import com.peldelia.infra.xsd.impl.StaxFactoryProvider;

import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes XML through StAX. A namespace is declared on the first element that needs it and is not
 * in the scope of an outer declaration; its prefix is the one the namespace context gives, else a
 * made one.
 */
public class StreamWriter {

	private XMLStreamWriter writer;

	private NamespaceContext namespaceContext;

	/**
	 * The namespaces declared on each open element, by URI; the innermost first.
	 */
	private LinkedList<Map<String, String>> scopes = new LinkedList<Map<String, String>>();

	/**
	 * The prefix given to each namespace, so that a namespace declared again gets the same one.
	 */
	private Map<String, String> prefixes = new HashMap<String, String>();

	private int prefixCount;

	public void setWriter(Writer out) {
		try {
			writer = StaxFactoryProvider.getXMLOutputFactory().createXMLStreamWriter(out);
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	public void setNamespaceContext(NamespaceContext namespaceContext) {
		this.namespaceContext = namespaceContext;
	}

	/**
	 * An element of no namespace when the URI is null or empty.
	 */
	public void writeStartElement(String uri, String localName) {
		scopes.addFirst(new HashMap<String, String>());
		try {
			if (uri == null || uri.length() == 0) {
				writer.writeStartElement(localName);
				return;
			}
			String prefix = findPrefix(uri);
			if (prefix != null) {
				writer.writeStartElement(prefix, localName, uri);
				return;
			}
			prefix = newPrefix(uri);
			writer.writeStartElement(prefix, localName, uri);
			declare(prefix, uri);
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	/**
	 * An unqualified attribute when the URI is null or empty.
	 */
	public void writeAttribute(String uri, String localName, String value) {
		try {
			if (uri == null || uri.length() == 0) {
				writer.writeAttribute(localName, value);
			} else {
				writer.writeAttribute(getPrefix(uri), uri, localName, value);
			}
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	/**
	 * The prefix of a namespace, declared on the current element if it is not in scope yet; so it
	 * is called before the element's content is written.
	 */
	public String getPrefix(String uri) {
		String prefix = findPrefix(uri);
		if (prefix == null) {
			prefix = newPrefix(uri);
			try {
				declare(prefix, uri);
			} catch (XMLStreamException e) {
				throw error(e);
			}
		}
		return prefix;
	}

	public void writeCharacters(String text) {
		try {
			writer.writeCharacters(text);
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	public void writeEndElement() {
		scopes.removeFirst();
		try {
			writer.writeEndElement();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	public void flush() {
		try {
			writer.flush();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	public void close() {
		try {
			writer.close();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	private String findPrefix(String uri) {
		for (Map<String, String> scope : scopes) {
			if (scope.containsKey(uri)) {
				return scope.get(uri);
			}
		}
		return null;
	}

	private String newPrefix(String uri) {
		String prefix = prefixes.get(uri);
		if (prefix != null) {
			return prefix;
		}
		prefix = namespaceContext == null ? null : namespaceContext.getPrefix(uri);
		// the default namespace is never declared, so unqualified names stay in no namespace
		if (prefix == null || prefix.length() == 0) {
			prefix = XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(uri) ? "xsi" : "ns" + (++prefixCount);
		}
		prefixes.put(uri, prefix);
		return prefix;
	}

	private void declare(String prefix, String uri) throws XMLStreamException {
		writer.writeNamespace(prefix, uri);
		scopes.getFirst().put(uri, prefix);
	}

	private static XMLSerializationException error(XMLStreamException e) {
		return new XMLSerializationException("XML_WRITE_ERROR", new Object[] { e.getMessage() }, e);
	}
}
