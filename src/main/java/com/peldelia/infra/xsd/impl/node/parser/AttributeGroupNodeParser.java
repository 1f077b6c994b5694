/*
 * Provides AbstractNodeParser with Constants.ATTRIBUTE_GROUP, a fresh AttributeGroupNode from each
 * createNode call, and per-attribute handling that fills id, name and ref and forwards any other
 * local name to the inherited parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeGroupNode;

import javax.xml.namespace.QName;

public class AttributeGroupNodeParser extends AbstractNodeParser<AttributeGroupNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ATTRIBUTE_GROUP;
	}

	protected AttributeGroupNode createNode() {
		return new AttributeGroupNode();
	}

	/**
	 * ref goes through context.convert; name and id are kept as written. Any other attribute
	 * becomes an extension attribute.
	 */
	protected void parseAttr(AttributeGroupNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("name".equals(localPart)) {
			node.setName(attrValue);
		} else if ("ref".equals(localPart)) {
			// Only ref depends on the context passed in; name is a plain string, and as both
			// setters can run, a node may end with a name, a ref, or both.
			node.setRef(context.convert(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
