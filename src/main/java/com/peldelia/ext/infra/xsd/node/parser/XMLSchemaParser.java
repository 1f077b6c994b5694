package com.peldelia.ext.infra.xsd.node.parser;

import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.DefaultLocationResolver;
import com.peldelia.infra.xsd.impl.node.DefaultParseContext;

import java.io.File;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads schema documents into schema node trees. The documents they import or include are read
 * through the same parser, each location once, and their trees are kept beside the others.
 */
public class XMLSchemaParser {

	private ILocationResolver resolver;

	private Set<String> resolvedLocations = new HashSet<String>();

	private List<SchemaNode> schemaNodes = new ArrayList<SchemaNode>();

	public XMLSchemaParser(ILocationResolver resolver) {
		this.resolver = resolver;
	}

	public XMLSchemaParser() {
		this(new DefaultLocationResolver());
	}

	/**
	 * The location is marked resolved before reading, so schemas that import each other stop. It
	 * is marked both as given and under the name the resolver gives it, as imports and includes ask
	 * for it, so a plain file path stops the cycle too. A WSDL document gives the schemas of its
	 * types section.
	 */
	public void parse(Reader reader, String location) {
		resolvedLocations.add(location);
		if (resolver != null && location != null) {
			resolvedLocations.add(resolver.resolveLocation(null, new File(location).getName(), location));
		}
		DefaultParseContext context = new DefaultParseContext(reader, location, resolver, this);
		context.parse();
		schemaNodes.addAll(context.getSchemaNodes());
	}

	public boolean resolved(String location) {
		return resolvedLocations.contains(location);
	}

	/**
	 * Every schema read so far; imported and included ones come before the schema that names
	 * them.
	 */
	public SchemaNode[] getSchemaNodes() {
		return schemaNodes.toArray(new SchemaNode[schemaNodes.size()]);
	}
}
