/*
 * Builds a WhiteSpaceNode for the schema element named by Constants.WHITE_SPACE: getQName gives
 * the element name this parser answers to, and createNode makes a fresh, empty node for each
 * occurrence.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.WhiteSpaceNode;

import javax.xml.namespace.QName;

public class WhiteSpaceNodeParser extends AbstractNodeParser<WhiteSpaceNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.WHITE_SPACE;
	}

	@Override
	protected WhiteSpaceNode createNode() {
		return new WhiteSpaceNode();
	}

	/**
	 * Every attribute is dropped here: nothing is stored on the node and parseExtAttr is not
	 * reached.
	 */
	@Override
	protected void parseAttr(WhiteSpaceNode whiteSpaceNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
	}

}
