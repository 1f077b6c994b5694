/*
 * Supplies the parser for maxInclusive elements, named by Constants.MAX_INCLUSIVE, and creates a
 * new MaxInclusiveNode on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.MaxInclusiveNode;

import javax.xml.namespace.QName;

public class MaxInclusiveNodeParser extends
		AbstractNodeParser<MaxInclusiveNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.MAX_INCLUSIVE;
	}

	protected MaxInclusiveNode createNode() {
		return new MaxInclusiveNode();
	}

	/**
	 * Empty body: attributes, including extension ones, are ignored, since parseExtAttr is never
	 * called.
	 */
	protected void parseAttr(MaxInclusiveNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
