package com.peldelia.infra.xsd.impl;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;

/**
 * The StAX factories every reader and writer of the library is made by, one of each, shared.
 */
public class StaxFactoryProvider {

	private static final XMLInputFactory inputFactory = XMLInputFactory.newInstance();

	private static final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();

	static {
		inputFactory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
	}

	private StaxFactoryProvider() {

	}

	public static XMLInputFactory getXMLInputFactory() {
		return inputFactory;
	}

	public static XMLOutputFactory getXMLOutputFactory() {
		return outputFactory;
	}
}
