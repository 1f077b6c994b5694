/*
 * Builds a DocumentationNode from a documentation element's attributes: source and the
 * xml-prefixed lang are stored on the node, and any other attribute is handed to the inherited
 * parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.DocumentationNode;

import javax.xml.namespace.QName;

public class DocumentationNodeParser extends AbstractNodeParser<DocumentationNode> implements IXSDNodeParser  {
	
	public QName getQName() {
		return Constants.DOCUMENTATION;
	}

	protected DocumentationNode createNode() {
		return new DocumentationNode();
	}

	protected void parseAttr(DocumentationNode node, IParseContext context,
			String uri, String localPart, String attrValue, String extPrefix) {
		// source is matched by local name alone, so its prefix and namespace URI are not checked;
		// lang is kept only with the xml prefix, so a lang with any other prefix falls through to
		// parseExtAttr.
		if ("source".equals(localPart)) {
			node.setSource(attrValue);
		} else if ("lang".equals(localPart) && "xml".equals(extPrefix)) {
			node.setLang(attrValue);
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
