/*
 * Maps each attribute of an element declaration onto an ElementNode, converting it by kind.
 * abstract and nillable go through Boolean.parseBoolean; block, final and form go through the
 * Constants enum lookups; both occurrence bounds go through Occurs.getOccurs; and ref, type and
 * substitutionGroup go through the parse context's convert. name, id, default and fixed are stored
 * as raw strings, and anything unmatched goes to parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.Occurs;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;

import javax.xml.namespace.QName;

public class ElementNodeParser extends AbstractNodeParser<ElementNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.ELEMENT;
	}

	protected ElementNode createNode() {
		return new ElementNode();
	}

	protected void parseAttr(ElementNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("abstract".equals(localPart)) {
			// Boolean.parseBoolean yields true only for "true" in any letter case, so a value such
			// as "1" is stored as false.
			node.setAbstract(Boolean.parseBoolean(attrValue));
		} else if ("block".equals(localPart)) {
			node.setBlock(Constants.Block.getEnum(attrValue));
		} else if ("default".equals(localPart)) {
			node.setDefaultValue(attrValue);
		} else if ("final".equals(localPart)) {
			node.setFinal(Constants.Final.getEnum(attrValue));
		} else if ("fixed".equals(localPart)) {
			node.setFixedValue(attrValue);
		} else if ("form".equals(localPart)) {
			node.setForm(Constants.Form.getEnum(attrValue));
		} else if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("maxOccurs".equals(localPart)) {
			node.setMaxOccurs(Occurs.getOccurs(attrValue));
		} else if ("minOccurs".equals(localPart)) {
			node.setMinOccurs(Occurs.getOccurs(attrValue));
		} else if ("name".equals(localPart)) {
			node.setName(attrValue);
		} else if ("nillable".equals(localPart)) {
			node.setNillable(Boolean.parseBoolean(attrValue));
		} else if ("ref".equals(localPart)) {
			// ref, type and substitutionGroup are passed through context.convert, so their stored
			// values come from the context at the time of the call, not from the text alone as
			// with name.
			node.setRef(context.convert(attrValue));
		} else if ("type".equals(localPart)) {
			node.setType(context.convert(attrValue));
		} else if ("substitutionGroup".equals(localPart)) {
			node.setSubstitutionGroup(context.convert(attrValue));
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

}
