/*
 * Supplies the parser for enumeration elements: it names the element by Constants.ENUMERATION and
 * creates a new, empty EnumerationNode on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.EnumerationNode;

import javax.xml.namespace.QName;

public class EnumerationNodeParser extends AbstractNodeParser<EnumerationNode>
		implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ENUMERATION;
	}

	protected EnumerationNode createNode() {
		return new EnumerationNode();
	}

	/**
	 * Records nothing: every attribute, known or not, is dropped here without reaching
	 * parseExtAttr.
	 */
	protected void parseAttr(EnumerationNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
