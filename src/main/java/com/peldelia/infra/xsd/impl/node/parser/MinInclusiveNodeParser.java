/*
 * Supplies the parser for minInclusive elements, named by Constants.MIN_INCLUSIVE, and creates a
 * new MinInclusiveNode on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.MinInclusiveNode;

import javax.xml.namespace.QName;

public class MinInclusiveNodeParser extends
		AbstractNodeParser<MinInclusiveNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.MIN_INCLUSIVE;
	}

	protected MinInclusiveNode createNode() {
		return new MinInclusiveNode();
	}

	/**
	 * Empty body: attributes, including extension ones, are ignored, since parseExtAttr is never
	 * called.
	 */
	protected void parseAttr(MinInclusiveNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
