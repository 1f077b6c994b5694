/*
 * Provides AbstractNodeParser with Constants.ANY_ATTRIBUTE, a fresh AnyAttributeNode from each
 * createNode call, and per-attribute handling that stores id, namespace and processContents on the
 * node and forwards any other local name, with its arguments unchanged, to the inherited
 * parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.AnyAttributeNode;

import javax.xml.namespace.QName;

public class AnyAttributeNodeParser extends AbstractNodeParser<AnyAttributeNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ANY_ATTRIBUTE;
	}

	protected AnyAttributeNode createNode() {
		return new AnyAttributeNode();
	}

	protected void parseAttr(AnyAttributeNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("namespace".equals(localPart)) {
			// The namespace value is kept as raw text, with no splitting into tokens or prefix
			// resolution.
			node.setNamespace(attrValue);
		} else if ("processContents".equals(localPart)) {
			node.setProcessContents(Constants.ProcessContents.getEnum(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
