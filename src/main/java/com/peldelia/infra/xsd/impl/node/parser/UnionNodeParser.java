/*
 * Builds a UnionNode for the Constants.UNION element, storing id as text and memberTypes as an
 * array of QNames resolved through the parse context; other attributes go to parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.UnionNode;

import javax.xml.namespace.QName;

public class UnionNodeParser extends AbstractNodeParser<UnionNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.UNION;
	}

	@Override
	protected UnionNode createNode() {
		return new UnionNode();
	}

	@Override
	protected void parseAttr(UnionNode unionNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
		if("id".equals(localName) ) {
			unionNode.setId(value);
		} else if("memberTypes".equals(localName) ) {
			// memberTypes is trimmed, split on runs of whitespace and each token is resolved by the
			// context in order. For example, "xs:int  xs:string" yields two QNames.
			String[] memberTypeStrs = value.trim().split("\\s+");
			// The array is sized from the token count and filled by index, so memberTypes keeps
			// the order in which the names appear in the attribute.
			QName[] memberTypes = new QName[memberTypeStrs.length];
			for(int k = 0; k < memberTypeStrs.length; k++ ) {
				memberTypes[k] = context.convert(memberTypeStrs[k]);
			}
			// The array is set only after every token is resolved, so the node never holds a
			// partly filled array.
			unionNode.setMemberTypes(memberTypes);
		} else {
			super.parseExtAttr(unionNode, context, namespaceURI, localName, value, prefix);
		}
	}

}
