/*
 * Builds an attribute group from its node when resolve is called: name, target namespace and
 * location come from the schema root, and each direct child is visited once without traverse.
 * Attributes become properties, nested attribute groups become groups with this one as container,
 * and anyAttribute sets the wildcard flag; all other children are ignored.
 */
package com.peldelia.infra.xsd.impl.model;

import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.nodes.AnyAttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeGroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;

/**
 * An attribute group definition: its attributes, the attribute groups it refers to, and
 * anyAttribute as the wildcard flag.
 */
public class AttributeGroup extends AbstractGroup {

	private static final long serialVersionUID = 4611775385957587428L;

	private AttributeGroupNode node;

	public AttributeGroup(AttributeGroupNode node, NamespacesImpl namespaces) {
		this.node = node;
		this.namespaces = namespaces;
	}

	public boolean isElement() {
		return false;
	}

	public void resolve() {
		setName(node.getName());
		setURI(((SchemaNode) node.getRoot()).getTargetNamespace());
		setGlobal(node.getParent().getIdentifier() == 0);
		setLocation(((SchemaNode) node.getRoot()).getLocation());

		AbstractVisitor visitor = new AbstractVisitor() {
			public void visit(AttributeNode node) {
				AbstractProperty property = ModelFactory.createProperty(node, namespaces);
				// The containing type is read here, so setContainingType or setContainer must come
				// before resolve, or the attribute is left with null.
				property.setContainingType(getContainingType());
				property.resolve();
				addPropertyHolder(property);
			}

			public void visit(AttributeGroupNode node) {
				AbstractGroup group = ModelFactory.createGroup(node, namespaces);
				// The container is set before resolve so that the nested group's attributes get
				// this group's containing type.
				group.setContainer(AttributeGroup.this);
				group.resolve();
				addPropertyHolder(group);
			}

			public void visit(AnyAttributeNode node) {
				setWildcard(true);
			}
		};
		for (IXSDNode child : node.getChildren()) {
			child.accept(visitor);
		}
	}

	public void link() {
	}
}
