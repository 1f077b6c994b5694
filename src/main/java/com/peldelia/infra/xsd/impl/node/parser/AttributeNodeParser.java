/*
 * Provides AbstractNodeParser with Constants.ATTRIBUTE, a fresh AttributeNode from each createNode
 * call, and per-attribute handling for eight local names, default, fixed, form, id, name, ref,
 * type and use, each setting one node field; any other name is forwarded with its arguments
 * unchanged to the inherited parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;

import javax.xml.namespace.QName;

public class AttributeNodeParser extends AbstractNodeParser<AttributeNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ATTRIBUTE;
	}

	protected AttributeNode createNode() {
		return new AttributeNode();
	}

	/**
	 * ref and type are qualified names and go through context.convert; use goes through
	 * Constants.Use.getEnum; default and fixed are stored as written. Any other attribute becomes
	 * an extension attribute.
	 */
	protected void parseAttr(AttributeNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("default".equals(localPart)) {
			node.setDefaultValue(attrValue);
		} else if ("fixed".equals(localPart)) {
			node.setFixedValue(attrValue);
		} else if ("form".equals(localPart)) {
			// form is the second enumerated value here, going through Constants.Form.getEnum.
			node.setForm(Constants.Form.getEnum(attrValue));
		} else if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("name".equals(localPart)) {
			// name stays a local string, while ref and type become whatever context.convert
			// returns, so only those two depend on the context.
			node.setName(attrValue);
		} else if ("ref".equals(localPart)) {
			node.setRef(context.convert(attrValue));
		} else if ("type".equals(localPart)) {
			node.setType(context.convert(attrValue));
		} else if ("use".equals(localPart)) {
			node.setUse(Constants.Use.getEnum(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
