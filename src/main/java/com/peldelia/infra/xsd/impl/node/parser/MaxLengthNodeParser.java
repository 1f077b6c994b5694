/*
 * Supplies the parser for maxLength elements, named by Constants.MAX_LENGTH, and creates a new
 * MaxLengthNode on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.MaxLengthNode;

import javax.xml.namespace.QName;

public class MaxLengthNodeParser extends AbstractNodeParser<MaxLengthNode>
		implements IXSDNodeParser {

	public QName getQName() {
		return Constants.MAX_LENGTH;
	}

	protected MaxLengthNode createNode() {
		return new MaxLengthNode();
	}

	/**
	 * Empty body: attributes, including extension ones, are ignored, since parseExtAttr is never
	 * called.
	 */
	protected void parseAttr(MaxLengthNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
