/*
 * Builds a SequenceNode for the Constants.SEQUENCE element, storing id as text and turning
 * minOccurs and maxOccurs into Occurs values via Occurs.getOccurs; unmatched attributes go to
 * parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.Occurs;
import com.peldelia.infra.xsd.impl.node.nodes.SequenceNode;

import javax.xml.namespace.QName;

public class SequenceNodeParser extends AbstractNodeParser<SequenceNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.SEQUENCE;
	}

	@Override
	protected SequenceNode createNode() {
		return new SequenceNode();
	}

	@Override
	protected void parseAttr(SequenceNode sequenceNode, IParseContext context,
			String namespaceURI, String localName, String value, String prefix) {
		if("id".equals(localName) ) {
			sequenceNode.setId(value);
		} else if("maxOccurs".equals(localName) ) {
			// maxOccurs and minOccurs go through the same Occurs.getOccurs conversion, and each is
			// stored as soon as it is seen, independent of the other.
			sequenceNode.setMaxOccurs(Occurs.getOccurs(value));
		} else if("minOccurs".equals(localName) ) {
			sequenceNode.setMinOccurs(Occurs.getOccurs(value));
		}  else {
			super.parseExtAttr(sequenceNode, context, namespaceURI, localName, value, prefix);
		}
	}

}
