/*
 * Supplies the parser for key elements, named by Constants.KEY, and creates a new KeyNode on each
 * createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.KeyNode;

import javax.xml.namespace.QName;

public class KeyNodeParser extends AbstractNodeParser<KeyNode> implements
		IXSDNodeParser {

	public QName getQName() {
		return Constants.KEY;
	}

	protected KeyNode createNode() {
		return new KeyNode();
	}

	/**
	 * Discards every attribute: none is stored on the node or passed to parseExtAttr.
	 */
	protected void parseAttr(KeyNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
