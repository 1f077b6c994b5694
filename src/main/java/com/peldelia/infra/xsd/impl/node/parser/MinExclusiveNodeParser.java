/*
 * Supplies the parser for minExclusive elements, named by Constants.MIN_EXCLUSIVE, and creates a
 * new MinExclusiveNode on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.MinExclusiveNode;

import javax.xml.namespace.QName;

public class MinExclusiveNodeParser extends
		AbstractNodeParser<MinExclusiveNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.MIN_EXCLUSIVE;
	}

	protected MinExclusiveNode createNode() {
		return new MinExclusiveNode();
	}

	/**
	 * Empty body: attributes, including extension ones, are ignored, since parseExtAttr is never
	 * called.
	 */
	protected void parseAttr(MinExclusiveNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
