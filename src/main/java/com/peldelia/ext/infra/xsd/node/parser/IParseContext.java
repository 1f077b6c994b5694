package com.peldelia.ext.infra.xsd.node.parser;

import com.peldelia.ext.infra.xsd.node.SchemaNode;

import javax.xml.namespace.QName;

/**
 * What node parsers and location resolvers see of a running parse: the attributes of the current
 * element, prefix resolution and the schema being read.
 */
public interface IParseContext {

	int getAttributeCount();

	String getAttributeNamespace(int i);

	String getAttributeLocalName(int i);

	String getAttributeValue(int i);

	String getAttributePrefix(int i);

	/**
	 * Resolves a prefixed name such as "xs:int" against the namespaces in scope.
	 */
	QName convert(String qname);

	ILocationResolver getLocationResolver();

	/**
	 * The schema node being read, null before the first one starts.
	 */
	SchemaNode getSchemaNode();

	XMLSchemaParser getXMLSchemaParser();
}
