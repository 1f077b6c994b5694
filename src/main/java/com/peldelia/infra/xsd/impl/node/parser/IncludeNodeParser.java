/*
 * Builds an IncludeNode from id and schemaLocation. Once all attributes are read, it resolves and
 * parses the included schema through the context's location resolver, keyed by the including
 * schema's target namespace. Around that nested parse it installs a parse synchronization whose
 * afterParse callback gives the resulting tree the container's target namespace and adds a
 * $includeContainerTargetNamespace marker attribute to it. It then puts back whatever
 * synchronization was active before.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver2;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.Attributes;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.ParseSynchronizationManager;
import com.peldelia.infra.xsd.impl.node.nodes.IncludeNode;

import java.io.Reader;

import javax.xml.namespace.QName;

public class IncludeNodeParser extends AbstractNodeParser<IncludeNode> implements
		IXSDNodeParser {

	public QName getQName() {
		return Constants.INCLUDE;
	}

	protected IncludeNode createNode() {
		return new IncludeNode();
	}

	protected void parseAttr(IncludeNode node, IParseContext context, String uri,
			String localPart, String attrValue, String extPrefix) {
		if ("id".equals(localPart)) {
			node.setId(attrValue);
		} else if ("schemaLocation".equals(localPart)) {
			node.setSchemaLocation(attrValue);
		} else {
			super.parseExtAttr(node, context, uri, localPart, attrValue, extPrefix);
		}
	}

	protected void afterParseAllAttrs(IncludeNode node, IParseContext context) {
		ILocationResolver locationResolver = context.getLocationResolver();
		if (locationResolver != null) {
			if (locationResolver instanceof ILocationResolver2) {
				((ILocationResolver2) locationResolver).setCurrentNode(node);
			}
			// An include carries no namespace attribute, so the containing schema's target
			// namespace is passed to both resolver calls in its place and is later captured by the
			// callback.
			String includeContainerTargetNamespace = context.getSchemaNode().getTargetNamespace();
			String includeSchemaLocation = locationResolver.resolveLocation(includeContainerTargetNamespace, node.getSchemaLocation(), context.getSchemaNode().getLocation());
			if (includeSchemaLocation != null
					&& (!context.getXMLSchemaParser().resolved(includeSchemaLocation))) {
				Reader reader = locationResolver.resolveContent(includeContainerTargetNamespace, node.getSchemaLocation(), context.getSchemaNode().getLocation());
				if (reader != null) {
					// The active synchronization is saved first because the one installed below
					// replaces it for the nested parse; each nested include saves and restores its
					// own outer one the same way.
					ParseSynchronizationManager.IParseSynchronization existedSynchronization = ParseSynchronizationManager
							.getParseSynchronization();
					// the included schema takes over the target namespace of the including schema
					ParseSynchronizationManager
							.setParseSynchronization(new ParseSynchronizationManager.IParseSynchronization() {
								public void afterParse(IParseContext context,
										SchemaNode tree) {
									// The marker attribute is added to the tree's extension
									// attributes, made if it has none yet; the target namespace
									// is overwritten in every case.
									if (tree.getExtAttrs() == null) {
										tree.setExtAttrs(new Attributes());
									}
									tree.getExtAttrs()
											.addAttribute(
													"$includeContainerTargetNamespace",
													includeContainerTargetNamespace);
									tree.setTargetNamespace(includeContainerTargetNamespace);
								}
							});

					// The finally block restores the saved synchronization even when parsing
					// throws; if none was active before, it is left unset.
					try {
						context.getXMLSchemaParser().parse(reader, includeSchemaLocation);
					} finally {
						ParseSynchronizationManager.unsetParseSynchronization();
						if (existedSynchronization != null) {
							ParseSynchronizationManager.setParseSynchronization(existedSynchronization);
						}
					}
				}
			}
		}
	}

}
