/*
 * Builds a RestrictionNode for the Constants.RESTRICTION element, keeping its id as given and its
 * base as a name resolved through the parse context; any other attribute goes to the shared
 * parseExtAttr handling.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.RestrictionNode;

import javax.xml.namespace.QName;

public class RestrictionNodeParser extends AbstractNodeParser<RestrictionNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.RESTRICTION;
	}

	@Override
	protected RestrictionNode createNode() {
		return new RestrictionNode();
	}

	@Override
	protected void parseAttr(RestrictionNode restrictionNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
		// Attributes are matched by local name only, so the namespace and prefix play no part in
		// choosing a branch.
		if("id".equals(localName) ) {
			restrictionNode.setId(value);
		} else if("base".equals(localName) ) {
			// base names a type, so the context turns text such as "xs:decimal" into a QName
			// instead of the raw string being stored.
			restrictionNode.setBase(context.convert(value));
		} else {
			super.parseExtAttr(restrictionNode, context, namespaceURI, localName, value, prefix);
		}
	}

}
