/*
 * Builds a SimpleTypeNode for the Constants.SIMPLE_TYPE element, storing id and name as text and
 * final as a Constants.Final value; other attributes reach parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode;

import javax.xml.namespace.QName;

public class SimpleTypeNodeParser extends AbstractNodeParser<SimpleTypeNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.SIMPLE_TYPE;
	}

	@Override
	protected SimpleTypeNode createNode() {
		return new SimpleTypeNode();
	}

	@Override
	protected void parseAttr(SimpleTypeNode simpleTypeNode, IParseContext context,
			String namespaceURI, String localName, String value, String prefix) {
		if("id".equals(localName) ) {
			simpleTypeNode.setId(value);
		} else if("name".equals(localName) ) {
			simpleTypeNode.setName(value);
		} else if("final".equals(localName) ) {
			// final is converted by Constants.Final.getEnum, the same mapping SchemaNodeParser
			// applies to finalDefault, before it is set.
			simpleTypeNode.setFinal(Constants.Final.getEnum(value));
		}  else {
			super.parseExtAttr(simpleTypeNode, context, namespaceURI, localName, value, prefix);
		}
	}

}
