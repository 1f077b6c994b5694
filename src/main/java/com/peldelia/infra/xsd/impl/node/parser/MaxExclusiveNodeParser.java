/*
 * Supplies the parser for maxExclusive elements, named by Constants.MAX_EXCLUSIVE, and creates a
 * new MaxExclusiveNode on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.MaxExclusiveNode;

import javax.xml.namespace.QName;

public class MaxExclusiveNodeParser extends
		AbstractNodeParser<MaxExclusiveNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.MAX_EXCLUSIVE;
	}

	protected MaxExclusiveNode createNode() {
		return new MaxExclusiveNode();
	}

	/**
	 * Empty body: attributes, including extension ones, are ignored, since parseExtAttr is never
	 * called.
	 */
	protected void parseAttr(MaxExclusiveNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
