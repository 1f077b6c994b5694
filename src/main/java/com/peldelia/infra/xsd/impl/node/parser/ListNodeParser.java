/*
 * Builds a ListNode, storing id as text and itemType through the parse context's convert; other
 * attributes go to the inherited parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.ListNode;

import javax.xml.namespace.QName;

public class ListNodeParser extends AbstractNodeParser<ListNode> implements
		IXSDNodeParser {

	public QName getQName() {
		return Constants.LIST;
	}

	protected ListNode createNode() {
		return new ListNode();
	}

	protected void parseAttr(ListNode node, IParseContext context, String uri, String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("itemType".equals(localPart)) {
			// itemType is converted with the context instead of being kept as written, the same
			// way type-valued attributes are handled in the element and extension parsers.
			node.setItemType(context.convert(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
