/*
 * Builds an ImportNode from id, namespace and schemaLocation. Once every attribute is read, it
 * asks the context's location resolver where the imported schema lives and parses it with the same
 * schema parser. That step is skipped when there is no resolver, when no location comes back, or
 * when the parser reports the location as already resolved.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver2;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.ImportNode;

import java.io.Reader;

import javax.xml.namespace.QName;

public class ImportNodeParser extends AbstractNodeParser<ImportNode> implements IXSDNodeParser {

	public QName getQName() {
		return Constants.IMPORT;
	}

	protected ImportNode createNode() {
		return new ImportNode();
	}

	protected void parseAttr(ImportNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("namespace".equals(localPart)) {
			node.setNamespace(attrValue);
		} else if ("schemaLocation".equals(localPart)) {
			node.setSchemaLocation(attrValue);
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

	/**
	 * Runs after the attributes, so namespace and schemaLocation are already set on the node when
	 * they are passed to the resolver.
	 */
	protected void afterParseAllAttrs(ImportNode node, IParseContext context) {
		ILocationResolver locationResolver = context.getLocationResolver();
		if (locationResolver != null) {
			// A resolver of the ILocationResolver2 kind is told which node is being resolved
			// before either resolve call.
			if (locationResolver instanceof ILocationResolver2) {
				((ILocationResolver2) locationResolver).setCurrentNode(node);
			}
			String importSchemaLocation =locationResolver.resolveLocation(node.getNamespace(), node.getSchemaLocation(), context.getSchemaNode().getLocation());
			// The resolved check keeps a schema reached by several imports, or by a cycle, from
			// being parsed twice; a null reader likewise ends the step without parsing.
			if (importSchemaLocation != null
					&& (!context.getXMLSchemaParser().resolved(importSchemaLocation))) {
				Reader reader = locationResolver.resolveContent(node.getNamespace(), node.getSchemaLocation(), context.getSchemaNode().getLocation());
				if (reader != null) {
					context.getXMLSchemaParser().parse(reader, importSchemaLocation);
				}
			}
		}
	}

}
