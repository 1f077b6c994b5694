/*
 * resolve sets name, abstract flag, namespace and location, then walks the children with a
 * visitor. Compositor and content nodes only call traverse, so elements nested in any depth of
 * sequence, choice or all end up in one flat holder list. Extension and restriction set the base
 * before their children are traversed. Each property or group is given this type as its container
 * before its own resolve runs, and link does nothing.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.model.reference.ReferenceFactory;
import com.peldelia.infra.xsd.impl.node.nodes.AllNode;
import com.peldelia.infra.xsd.impl.node.nodes.AnyAttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.AnyNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeGroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ChoiceNode;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexContentNode;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexTypeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;
import com.peldelia.infra.xsd.impl.node.nodes.ExtensionNode;
import com.peldelia.infra.xsd.impl.node.nodes.GroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.RestrictionNode;
import com.peldelia.infra.xsd.impl.node.nodes.SequenceNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleContentNode;

import javax.xml.namespace.QName;

/**
 * A complex type built from a ComplexTypeNode. Its elements, attributes and group refs become its
 * property holders in document order; any and anyAttribute make it open. The base of an extension
 * or restriction is a built-in type or a TypeReference.
 */
public class ComplexType extends AbstractType {

	private static final long serialVersionUID = 1533441046718786301L;

	private ComplexTypeNode node;

	public ComplexType(ComplexTypeNode node, NamespacesImpl namespaces) {
		this.node = node;
		this.namespaces = namespaces;
	}

	public boolean isComplexType() {
		return true;
	}

	public void resolve() {
		// an anonymous type is named before it is resolved
		if (node.getName() != null) {
			setName(node.getName());
		}
		setAbstract(node.isAbstract());
		setURI(((SchemaNode) node.getRoot()).getTargetNamespace());
		setLocation(((SchemaNode) node.getRoot()).getLocation());

		AbstractVisitor visitor = new AbstractVisitor() {

			// With the containing type set, the property's invalidateCacheResult reaches this
			// type's cached lists.
			private void addProperty(AbstractProperty property) {
				property.setContainingType(ComplexType.this);
				property.resolve();
				addPropertyHolder(property);
			}

			// Set before resolve because an attribute group's resolve reads getContainingType to
			// give its attributes this type.
			private void addGroup(AbstractGroup group) {
				group.setContainingType(ComplexType.this);
				group.resolve();
				addPropertyHolder(group);
			}

			// For example, base xs:string comes from DataTypes, while tns:Address becomes a
			// TypeReference created by namespace URI and local name.
			private void setBase(QName base) {
				IType type = DataTypes.getType(base);
				if (type == null) {
					type = ReferenceFactory.createTypeReference(base.getNamespaceURI(),
							base.getLocalPart(), namespaces);
				}
				setBaseType(type);
			}

			public void visit(ElementNode node) {
				addProperty(ModelFactory.createProperty(node, namespaces));
			}

			public void visit(AttributeNode node) {
				addProperty(ModelFactory.createProperty(node, namespaces));
			}

			public void visit(GroupNode node) {
				addGroup(ModelFactory.createGroup(node, namespaces));
			}

			public void visit(AttributeGroupNode node) {
				addGroup(ModelFactory.createGroup(node, namespaces));
			}

			// The wildcard flags are only ever set to true here, never cleared.
			public void visit(AnyNode node) {
				setElementWildcard(true);
			}

			public void visit(AnyAttributeNode node) {
				setAttrWildcard(true);
			}

			public void visit(SequenceNode node) {
				traverse(node);
			}

			// No occurrence bounds or choice semantics of the compositor are recorded; only its
			// members are kept.
			public void visit(ChoiceNode node) {
				traverse(node);
			}

			public void visit(AllNode node) {
				traverse(node);
			}

			public void visit(ComplexContentNode node) {
				traverse(node);
			}

			public void visit(SimpleContentNode node) {
				traverse(node);
			}

			public void visit(ExtensionNode node) {
				// A later extension or restriction would overwrite this base, since setBaseType
				// keeps only the last one.
				setBase(node.getBase());
				traverse(node);
			}

			public void visit(RestrictionNode node) {
				// The attributes of a restriction are added as declared holders, and its facets
				// fall to the empty visits.
				setBase(node.getBase());
				traverse(node);
			}
		};
		// Only the direct children are fed to the visitor here; deeper levels are reached through
		// traverse.
		for (IXSDNode child : node.getChildren()) {
			child.accept(visitor);
		}
	}

	public void link() {
	}
}
