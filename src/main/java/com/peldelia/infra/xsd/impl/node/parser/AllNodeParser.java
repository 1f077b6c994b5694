/*
 * Reads the all element: createNode supplies an empty AllNode, and parseAttr fills id and the
 * occurrence bounds, handing any other attribute to the base class's extension handling.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.Occurs;
import com.peldelia.infra.xsd.impl.node.nodes.AllNode;

import javax.xml.namespace.QName;

public class AllNodeParser extends AbstractNodeParser<AllNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ALL;
	}

	protected AllNode createNode() {
		return new AllNode();
	}

	protected void parseAttr(AllNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		// Only the local part is compared, so an attribute named id, minOccurs or maxOccurs in any
		// namespace is taken as the schema attribute.
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("maxOccurs".equals(localPart)) {
			// "unbounded" becomes Integer.MAX_VALUE; text that is not a number makes getOccurs
			// throw NumberFormatException out of this method.
			node.setMaxOccurs(Occurs.getOccurs(attrValue));
		} else if ("minOccurs".equals(localPart)) {
			node.setMinOccurs(Occurs.getOccurs(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
