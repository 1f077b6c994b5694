/*
 * Provides AbstractNodeParser with Constants.COMPLEX_CONTENT, a fresh ComplexContentNode from each
 * createNode call, and per-attribute handling that sets id and mixed and forwards any other local
 * name to the inherited parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexContentNode;

import javax.xml.namespace.QName;

public class ComplexContentNodeParser extends AbstractNodeParser<ComplexContentNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.COMPLEX_CONTENT;
	}

	protected ComplexContentNode createNode() {
		return new ComplexContentNode();
	}

	protected void parseAttr(ComplexContentNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("mixed".equals(localPart)) {
			// Boolean.parseBoolean yields true only for the text true in any letter case, so
			// mixed="TRUE" sets true.
			node.setMixed(Boolean.parseBoolean(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
