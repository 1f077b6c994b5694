/*
 * Builds a SimpleContentNode for the Constants.SIMPLE_CONTENT element; the only attribute it
 * stores itself is id, and every other attribute, whatever its namespace, is handed on to
 * parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleContentNode;

import javax.xml.namespace.QName;

public class SimpleContentNodeParser extends AbstractNodeParser<SimpleContentNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.SIMPLE_CONTENT;
	}

	@Override
	protected SimpleContentNode createNode() {
		return new SimpleContentNode();
	}

	@Override
	protected void parseAttr(SimpleContentNode simpleContentNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
		// Matching on the local name alone means an id attribute in any namespace is also taken as
		// the node's id.
		if("id".equals(localName) ) {
			simpleContentNode.setId(value);
		} else {
			super.parseExtAttr(simpleContentNode, context, namespaceURI, localName, value, prefix);
		}
	}

}
