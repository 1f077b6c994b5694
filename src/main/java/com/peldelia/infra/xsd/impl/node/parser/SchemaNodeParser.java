/*
 * Fills a SchemaNode from the attributes of the Constants.SCHEMA element: the form, block and
 * final defaults become constants through the matching getEnum, while targetNamespace, id, version
 * and xml:lang are stored as text, and everything else falls through to parseExtAttr.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;

import javax.xml.namespace.QName;

public class SchemaNodeParser extends AbstractNodeParser<SchemaNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.SCHEMA;
	}

	@Override
	protected SchemaNode createNode() {
		return new SchemaNode();
	}

	@Override
	protected void parseAttr(SchemaNode schemaNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
		if("attributeFormDefault".equals(localName) ) {
			// attributeFormDefault and elementFormDefault share the one Constants.Form mapping, so
			// both read the same set of values.
			schemaNode.setAttributeFormDefault(Constants.Form.getEnum(value));
		} else if("blockDefault".equals(localName) ) {
			schemaNode.setBlockDefault(Constants.Block.getEnum(value));
		} else if("elementFormDefault".equals(localName) ) {
			schemaNode.setElementFormDefault(Constants.Form.getEnum(value) );
		} else if("finalDefault".equals(localName) ) {
			schemaNode.setFinalDefault(Constants.Final.getEnum(value));
		} else if("id".equals(localName) ) {
			schemaNode.setId(value);
		} else if("targetNamespace".equals(localName) ) {
			// A null value becomes the empty string, so the declared target namespace is never
			// stored as null.
			if(value == null) value = "";
			schemaNode.setDeclaredTargetNamespace(value);
		} else if("version".equals(localName) ) {
			schemaNode.setVersion(value);
		} else if("lang".equals(localName) && "xml".equals(prefix) ) {
			schemaNode.setLang(value);
		} else {
			super.parseExtAttr(schemaNode, context, namespaceURI, localName, value, prefix);
		}
	}

}
