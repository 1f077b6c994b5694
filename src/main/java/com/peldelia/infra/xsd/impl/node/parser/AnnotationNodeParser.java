/*
 * Provides AbstractNodeParser with the QName Constants.ANNOTATION, a fresh AnnotationNode from
 * each createNode call, and per-attribute handling: only id is stored on the node, and every other
 * local name is passed, with all arguments unchanged, to the inherited parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.AnnotationNode;

import javax.xml.namespace.QName;

public class AnnotationNodeParser extends AbstractNodeParser<AnnotationNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ANNOTATION;
	}

	protected AnnotationNode createNode() {
		return new AnnotationNode();
	}

	protected void parseAttr(AnnotationNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		// Compared case-sensitively on the local name.
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
