package com.peldelia.ext.infra.xsd.xmlser;

import com.peldelia.ext.infra.xsd.XMLSerializationException;
import com.peldelia.infra.xsd.impl.StaxFactoryProvider;

import java.io.Reader;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads XML through StAX. Prefixes the document does not bind are looked up in the namespace
 * context, if one is set.
 */
public class StreamReader {

	private XMLStreamReader reader;

	private NamespaceContext namespaceContext;

	public void setReader(Reader in) {
		try {
			reader = StaxFactoryProvider.getXMLInputFactory().createXMLStreamReader(in);
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	public void setNamespaceContext(NamespaceContext namespaceContext) {
		this.namespaceContext = namespaceContext;
	}

	public int next() {
		try {
			return reader.next();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	/**
	 * Skips white space, comments and processing instructions to the next start or end element.
	 */
	public int nextTag() {
		try {
			return reader.nextTag();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	public boolean isStartElement() {
		return reader.isStartElement();
	}

	/**
	 * The text of a text-only element; the reader is left on its end.
	 */
	public String getElementText() {
		try {
			return reader.getElementText();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	/**
	 * The namespace of the current element; null for none.
	 */
	public String getNamespaceURI() {
		return reader.getNamespaceURI();
	}

	public String getLocalName() {
		return reader.getLocalName();
	}

	/**
	 * The namespace a prefix stands for at the current element.
	 */
	public String getNamespaceURI(String prefix) {
		String uri = reader.getNamespaceURI(prefix);
		if (uri == null && namespaceContext != null) {
			uri = namespaceContext.getNamespaceURI(prefix);
		}
		return uri;
	}

	public String getAttributeValue(String uri, String localName) {
		return reader.getAttributeValue(uri, localName);
	}

	public int getAttributeCount() {
		return reader.getAttributeCount();
	}

	public String getAttributeNamespace(int index) {
		return reader.getAttributeNamespace(index);
	}

	public String getAttributeLocalName(int index) {
		return reader.getAttributeLocalName(index);
	}

	public String getAttributeValue(int index) {
		return reader.getAttributeValue(index);
	}

	public void close() {
		try {
			reader.close();
		} catch (XMLStreamException e) {
			throw error(e);
		}
	}

	private static XMLSerializationException error(XMLStreamException e) {
		return new XMLSerializationException("XML_READ_ERROR", new Object[] { e.getMessage() }, e);
	}
}
