/*
 * Supplies the parser for field elements, named by Constants.FIELD, and creates a FieldNode that
 * receives no attribute values here.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.FieldNode;

import javax.xml.namespace.QName;

public class FieldNodeParser extends AbstractNodeParser<FieldNode> implements
		IXSDNodeParser {

	public QName getQName() {
		return Constants.FIELD;
	}

	protected FieldNode createNode() {
		return new FieldNode();
	}

	/**
	 * Empty body: all attributes are ignored, extension ones included, since parseExtAttr is never
	 * called.
	 */
	protected void parseAttr(FieldNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
	}

}
