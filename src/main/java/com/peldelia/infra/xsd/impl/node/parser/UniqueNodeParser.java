/*
 * Builds a UniqueNode for the Constants.UNIQUE element, keeping the id and name attributes as
 * plain text; every other attribute is passed to parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.UniqueNode;

import javax.xml.namespace.QName;

public class UniqueNodeParser extends AbstractNodeParser<UniqueNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.UNIQUE;
	}

	@Override
	protected UniqueNode createNode() {
		return new UniqueNode();
	}

	@Override
	protected void parseAttr(UniqueNode uniqueNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
		if("id".equals(localName) ) {
			uniqueNode.setId(value);
		} else if("name".equals(localName) ) {
			// name is stored unchanged, unlike type references such as restriction's base, which
			// go through context.convert.
			uniqueNode.setName(value);
		} else {
			super.parseExtAttr(uniqueNode, context, namespaceURI, localName, value, prefix);
		}
	}

}
