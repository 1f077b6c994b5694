/*
 * Supplies the parser for length elements, named by Constants.LENGTH, and creates a new LengthNode
 * on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.LengthNode;

import javax.xml.namespace.QName;

public class LengthNodeParser extends AbstractNodeParser<LengthNode> implements
		IXSDNodeParser {

	public QName getQName() {
		return Constants.LENGTH;
	}

	protected LengthNode createNode() {
		return new LengthNode();
	}

	/**
	 * Discards every attribute: none is stored on the node or passed to parseExtAttr.
	 */
	protected void parseAttr(LengthNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
