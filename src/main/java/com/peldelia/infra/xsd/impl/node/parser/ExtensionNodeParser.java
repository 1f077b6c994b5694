/*
 * Builds an ExtensionNode, storing id as text and base through the parse context's convert; other
 * attributes go to the inherited parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.ExtensionNode;

import javax.xml.namespace.QName;

public class ExtensionNodeParser extends AbstractNodeParser<ExtensionNode>
		implements IXSDNodeParser {

	public QName getQName() {
		return Constants.EXTENSION;
	}

	protected ExtensionNode createNode() {
		return new ExtensionNode();
	}

	protected void parseAttr(ExtensionNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("base".equals(localPart)) {
			// base goes through context.convert instead of being kept as the raw attribute string,
			// so its stored value depends on the context passed in for this attribute.
			node.setBase(context.convert(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
