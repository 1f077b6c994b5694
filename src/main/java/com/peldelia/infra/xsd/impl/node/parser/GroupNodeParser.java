/*
 * Builds a GroupNode from a group element's attributes. id and name are stored as text, both
 * occurrence bounds go through Occurs.getOccurs, and ref goes through the parse context's convert.
 * Unmatched attributes go to parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.Occurs;
import com.peldelia.infra.xsd.impl.node.nodes.GroupNode;

import javax.xml.namespace.QName;

public class GroupNodeParser extends AbstractNodeParser<GroupNode> implements
		IXSDNodeParser {

	public QName getQName() {
		return Constants.GROUP;
	}

	protected GroupNode createNode() {
		return new GroupNode();
	}

	protected void parseAttr(GroupNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("maxOccurs".equals(localPart)) {
			// maxOccurs and minOccurs share Occurs.getOccurs, so both bounds are read from their
			// text in the same way.
			node.setMaxOccurs(Occurs.getOccurs(attrValue));
		} else if ("minOccurs".equals(localPart)) {
			node.setMinOccurs(Occurs.getOccurs(attrValue));
		} else if ("name".equals(localPart)) {
			node.setName(attrValue);
		} else if ("ref".equals(localPart)) {
			node.setRef(context.convert(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
