/*
 * Builds a TotalDigitsNode for the schema element named by Constants.TOTAL_DIGITS: getQName gives
 * the element name this parser answers to, and createNode makes a fresh, empty node for each
 * occurrence.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.TotalDigitsNode;

import javax.xml.namespace.QName;

public class TotalDigitsNodeParser extends AbstractNodeParser<TotalDigitsNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.TOTAL_DIGITS;
	}

	@Override
	protected TotalDigitsNode createNode() {
		return new TotalDigitsNode();
	}

	/**
	 * Every attribute is dropped here: nothing is stored on the node and parseExtAttr is not
	 * reached.
	 */
	@Override
	protected void parseAttr(TotalDigitsNode totalDigitsNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
	}

}
