/*
 * Supplies the parser for fractionDigits elements, named by Constants.FRACTION_DIGITS, and creates
 * a new FractionDigitsNode on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.FractionDigitsNode;

import javax.xml.namespace.QName;

public class FractionDigitsNodeParser extends
		AbstractNodeParser<FractionDigitsNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.FRACTION_DIGITS;
	}

	protected FractionDigitsNode createNode() {
		return new FractionDigitsNode();
	}

	/**
	 * Nothing is copied from the attributes, so the node keeps its initial state, and no attribute
	 * reaches parseExtAttr.
	 */
	protected void parseAttr(FractionDigitsNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
