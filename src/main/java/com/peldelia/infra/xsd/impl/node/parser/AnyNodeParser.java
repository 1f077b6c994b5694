/*
 * Provides AbstractNodeParser with Constants.ANY, a fresh AnyNode from each createNode call, and
 * per-attribute handling in which five local names each set one field on the node, so every
 * attribute lands in exactly one branch of the chain.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.Occurs;
import com.peldelia.infra.xsd.impl.node.nodes.AnyNode;

import javax.xml.namespace.QName;

public class AnyNodeParser extends AbstractNodeParser<AnyNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ANY;
	}

	protected AnyNode createNode() {
		return new AnyNode();
	}

	/**
	 * namespace is kept as written, e.g. "##other"; processContents goes through
	 * Constants.ProcessContents.getEnum. Any other attribute becomes an extension attribute.
	 */
	protected void parseAttr(AnyNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		// Names are compared case-sensitively on the local part alone; uri is only passed on when
		// forwarding.
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("namespace".equals(localPart)) {
			node.setNamespace(attrValue);
		} else if ("processContents".equals(localPart)) {
			node.setProcessContents(Constants.ProcessContents.getEnum(attrValue));
		} else if ("maxOccurs".equals(localPart)) {
			// maxOccurs and minOccurs share Occurs.getOccurs and are set independently, so their
			// order in the element does not matter.
			node.setMaxOccurs(Occurs.getOccurs(attrValue));
		} else if ("minOccurs".equals(localPart)) {
			node.setMinOccurs(Occurs.getOccurs(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
