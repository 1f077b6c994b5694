/*
 * Template for node parsers: parse creates an empty node through createNode, hands each attribute
 * of the current element to parseAttr in order, then calls afterParseAllAttrs once all have been
 * seen.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.IXSDNode;

import javax.xml.namespace.QName;

public abstract class AbstractNodeParser<T extends AbstractXSDNode> implements IXSDNodeParser {

	public IXSDNode parse(IParseContext context) {
		T xsdNode = createNode();
		int count = context.getAttributeCount();
		for (int i = 0; i < count; i++) {
			String namespace = context.getAttributeNamespace(i);
			String localName = context.getAttributeLocalName(i);
			String value = context.getAttributeValue(i);
			String prefix = context.getAttributePrefix(i);
			parseAttr(xsdNode, context, namespace, localName, value, prefix);
		}
		afterParseAllAttrs(xsdNode, context);
		return xsdNode;
	}

	protected abstract T createNode();

	protected abstract void parseAttr(T xsdNode, IParseContext context, String namespace,
			String localName, String value, String prefix);

	protected void afterParseAllAttrs(T xsdNode, IParseContext context) {

	}

	protected void parseExtAttr(T xsdNode, IParseContext context, String namespace,
			String localName, String value, String prefix) {
		Attributes extAttrs = xsdNode.getExtAttrs();
		if (extAttrs == null) {
			extAttrs = new Attributes();
			xsdNode.setExtAttrs(extAttrs);
		}
		// The value is read as a QName in the current element's scope and stored as "uri#local",
		// or as just the local part when no namespace applies; for example "tns:Order" with tns
		// bound to "urn:x" becomes "urn:x#Order".
		if (value != null) {
			QName qname = context.convert(value);
			value = qname.getNamespaceURI().length() == 0 ? qname.getLocalPart() : qname
					.getNamespaceURI()
					+ "#" + qname.getLocalPart();
		}
		extAttrs.addAttribute(prefix, localName, namespace, value);
	}

}
