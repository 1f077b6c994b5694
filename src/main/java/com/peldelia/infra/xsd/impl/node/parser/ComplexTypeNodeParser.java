/*
 * Provides AbstractNodeParser with Constants.COMPLEX_TYPE, a fresh ComplexTypeNode from each
 * createNode call, and per-attribute handling for six local names, abstract, block, final, id,
 * mixed and name, each setting one node field; any other name is forwarded to the inherited
 * parseExtAttr with its arguments unchanged.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexTypeNode;

import javax.xml.namespace.QName;

public class ComplexTypeNodeParser extends AbstractNodeParser<ComplexTypeNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.COMPLEX_TYPE;
	}

	protected ComplexTypeNode createNode() {
		return new ComplexTypeNode();
	}

	/**
	 * abstract and mixed go through Boolean.parseBoolean, block and final through their
	 * Constants enums. Any other attribute becomes an extension attribute.
	 */
	protected void parseAttr(ComplexTypeNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("abstract".equals(localPart)) {
			// parseBoolean is true only for the text true in any letter case, so abstract="True"
			// sets true.
			node.setAbstract(Boolean.parseBoolean(attrValue));
		} else if ("block".equals(localPart)) {
			node.setBlock(Constants.Block.getEnum(attrValue));
		} else if ("final".equals(localPart)) {
			node.setFinal(Constants.Final.getEnum(attrValue));
		} else if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("mixed".equals(localPart)) {
			node.setMixed(Boolean.parseBoolean(attrValue));
		} else if ("name".equals(localPart)) {
			// name is stored as given, without going through the context.
			node.setName(attrValue);
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
