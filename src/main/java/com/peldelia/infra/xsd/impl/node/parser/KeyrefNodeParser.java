/*
 * Supplies the parser for keyref elements, named by Constants.KEYREF, and creates a new KeyrefNode
 * on each createNode call.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.KeyrefNode;

import javax.xml.namespace.QName;

public class KeyrefNodeParser extends AbstractNodeParser<KeyrefNode> implements
		IXSDNodeParser {

	public QName getQName() {
		return Constants.KEYREF;
	}

	protected KeyrefNode createNode() {
		return new KeyrefNode();
	}

	/**
	 * Discards every attribute: none is stored on the node or passed to parseExtAttr.
	 */
	protected void parseAttr(KeyrefNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
