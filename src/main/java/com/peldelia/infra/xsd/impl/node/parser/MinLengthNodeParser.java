/*
 * Builds a MinLengthNode for the schema element named by Constants.MIN_LENGTH: getQName gives the
 * element name this parser answers to, and createNode makes a fresh, empty node for each
 * occurrence.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.MinLengthNode;

import javax.xml.namespace.QName;

public class MinLengthNodeParser extends AbstractNodeParser<MinLengthNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.MIN_LENGTH;
	}

	@Override
	protected MinLengthNode createNode() {
		return new MinLengthNode();
	}

	/**
	 * Every attribute is dropped here: nothing is stored on the node and parseExtAttr is not
	 * reached.
	 */
	@Override
	protected void parseAttr(MinLengthNode minLengthNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
	}

}
