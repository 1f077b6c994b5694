/*
 * Holds the global definitions of one target namespace: elements, attributes, element groups,
 * attribute groups and types, each kept in its own map keyed by local name. resolve walks the
 * children of the schema node, builds a model for each top-level declaration through ModelFactory,
 * resolves it and registers it with the add methods. The add methods reject a second, different
 * object under the same name and then register a reference through ReferenceFactory against the
 * shared NamespacesImpl. Errors from single declarations are gathered into one NamespaceException.
 * The delete methods destroy an entry and tell this URI's NamespaceReference to drop it as well.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.DuplicateDefinitionException;
import com.peldelia.ext.infra.xsd.NamespaceException;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedNamespace;
import com.peldelia.infra.xsd.impl.model.extended.IGroup;
import com.peldelia.infra.xsd.impl.model.extended.IModel;
import com.peldelia.infra.xsd.impl.model.reference.NamespaceReference;
import com.peldelia.infra.xsd.impl.model.reference.ReferenceFactory;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeGroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexTypeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;
import com.peldelia.infra.xsd.impl.node.nodes.GroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode;

import java.util.HashMap;
import java.util.Map;

public class NamespaceImpl implements IExtendedNamespace {

	private static final long serialVersionUID = 6260708120599234847L;
	/**
	 * Elements and attributes are kept in separate maps, so an element and an attribute may share
	 * a name; groups are split the same way.
	 */
	private Map<String, IProperty> globalElements = new HashMap<String, IProperty>();
	private Map<String, IProperty> globalAttrs = new HashMap<String, IProperty>();
	private Map<String, IGroup> globalGroups = new HashMap<String, IGroup>();
	private Map<String, IGroup> globalAttrGroups = new HashMap<String, IGroup>();
	private Map<String, IType> types = new HashMap<String, IType>();
	private String uri;
	private SchemaNode node;
	private NamespacesImpl namespaces;

	/**
	 * Every stored value is cast to IModel, so everything added here must implement it. All five
	 * maps are destroyed before any is cleared. Unlike the single-entry delete methods, the
	 * NamespaceReference is not told.
	 */
	public void delete() {
		for (IProperty property : globalElements.values()) {
			((IModel) property).destory();
		}
		for (IProperty property : globalAttrs.values()) {
			((IModel) property).destory();
		}
		for (IGroup group : globalGroups.values()) {
			((IModel) group).destory();
		}
		for (IGroup group : globalAttrGroups.values()) {
			((IModel) group).destory();
		}
		for (IType type : types.values()) {
			((IModel) type).destory();
		}
		types.clear();
		globalAttrs.clear();
		globalElements.clear();
		globalGroups.clear();
		globalAttrGroups.clear();
	}

	public void addClassTypeMapping(Class clazz, String typeName) {
		IType type = types.get(typeName);
		// Only types of this namespace are searched; a missing name raises NOT_FOUND_TYPE with the
		// name and this URI.
		if (type == null) {
			throw new XSDException("NOT_FOUND_TYPE", new Object[] { typeName,
					getURI() });
		}
		type.setMappingJavaClass(clazz);
	}

	public void addGroup(IGroup group) {
		// Only global groups are registered; a reference group is refused with GROUP_ISNOT_GLOBAL.
		if (group.isRef()) {
			throw new XSDException("GROUP_ISNOT_GLOBAL", new Object[] {
					group.isElement() ? "element" : "attribute",
					group.getName(), getURI() });
		}
		IGroup old = null;
		if (group.isElement()) {
			// put returns the previous entry. If a different object held the name, it is put back
			// so the map is unchanged when the exception leaves. Re-adding the very same object
			// passes and only refreshes the reference.
			old = this.globalGroups.put(group.getName(), group);
		} else {
			old = this.globalAttrGroups.put(group.getName(), group);
		}
		if (old != null && old != group) {
			if (group.isElement()) {
				this.globalGroups.put(old.getName(), old);
			} else {
				this.globalAttrGroups.put(old.getName(), old);
			}
			throw new DuplicateDefinitionException("DUPLICATE_GROUP",
					new Object[] { group.isElement() ? "element" : "attribute",
							group.getName(), getURI(), old.getLocation() });
		}
		// The reference is created only after registration succeeded, so a rejected duplicate
		// leaves no reference behind.
		ReferenceFactory.createGroupReference(group, namespaces);
	}

	public void addProperty(IProperty property) {
		// Local declarations and refs (PropertyRef reports false) are refused here; only top-level
		// ones belong to a namespace.
		if (!property.isGlobal()) {
			throw new XSDException("PROPERTY_ISNOT_GLOBAL", new Object[] {
					property.isElement() ? "element" : "attribute",
					property.getName(), getURI() });
		}
		IProperty old = null;
		if (property.isElement()) {
			old = this.globalElements.put(property.getName(), property);
		} else {
			old = this.globalAttrs.put(property.getName(), property);
		}
		if (old != null && old != property) {
			if (property.isElement()) {
				this.globalElements.put(old.getName(), old);
			} else {
				this.globalAttrs.put(old.getName(), old);
			}
			throw new DuplicateDefinitionException("DUPLICATE_PROPERTY",
					new Object[] { property.isElement() ? "element"
							: "attribute", property.getName(), getURI(),
							old.getLocation() });
		}
		ReferenceFactory.createPropertyReference(property, namespaces);
	}

	public void addType(IType type) {
		// Types have no global check, but they follow the same put-then-restore duplicate rule as
		// groups and properties.
		IType old = types.put(type.getName(), type);
		if (old != null && old != type) {
			types.put(old.getName(), old);
			throw new DuplicateDefinitionException("DUPLICATE_TYPE",
					new Object[] { type.getName(), getURI(), old.getLocation() });
		}
		ReferenceFactory.createTypeReference(type, namespaces);
	}

	/**
	 * An unknown name returns silently. The reference is looked up by this URI and may be absent,
	 * in which case only this object changes.
	 */
	public void deleteProperty(String propertyName, boolean isElement) {
		IProperty property = null;
		if (isElement) {
			property = this.globalElements.remove(propertyName);
		} else {
			property = this.globalAttrs.remove(propertyName);
		}
		if (property == null) {
			return;
		}
		if (property instanceof IModel) {
			((IModel) property).destory();
		}
		NamespaceReference nsReference = namespaces
				.getNamespaceReference(this.uri);
		if (nsReference != null) {
			nsReference.deleteProperty(propertyName, isElement);
		}
	}

	public void deleteType(String typeName) {
		IType type = types.remove(typeName);
		if (type == null) {
			return;
		}
		if (type instanceof IModel) {
			((IModel) type).destory();
		}
		NamespaceReference nsReference = namespaces
				.getNamespaceReference(this.uri);
		if (nsReference != null) {
			nsReference.deleteType(typeName);
		}
	}

	public void deleteGroup(String groupName, boolean isElement) {
		IGroup group = null;
		if (isElement) {
			group = this.globalGroups.remove(groupName);
		} else {
			group = this.globalAttrGroups.remove(groupName);
		}
		if (group == null) {
			return;
		}
		if (group instanceof IModel) {
			((IModel) group).destory();
		}
		NamespaceReference nsReference = namespaces
				.getNamespaceReference(this.uri);
		if (nsReference != null) {
			nsReference.deleteGroup(groupName, isElement);
		}
	}

	public IGroup getGroup(String name, boolean isElement) {
		if (isElement) {
			return this.globalGroups.get(name);
		} else {
			return this.globalAttrGroups.get(name);
		}
	}

	public IProperty getProperty(String name, boolean isElement) {
		if (isElement) {
			return globalElements.get(name);
		} else {
			return globalAttrs.get(name);
		}
	}

	public IType getType(String name) {
		return types.get(name);
	}

	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}

	/**
	 * Returns a fresh array, in HashMap iteration order rather than declaration order.
	 */
	public IProperty[] listProperties(boolean isElement) {
		if (isElement) {
			return globalElements.values().toArray(
					new IProperty[globalElements.size()]);
		} else {
			return globalAttrs.values().toArray(
					new IProperty[globalAttrs.size()]);
		}
	}

	public IType[] listTypes() {
		return types.values().toArray(new IType[types.size()]);
	}

	public NamespaceImpl(SchemaNode node, NamespacesImpl namespaces) {
		this.node = node;
		this.namespaces = namespaces;
		// A schema with no targetNamespace is stored under the empty string, so every schema
		// without one shares one namespace.
		setURI(node.getTargetNamespace() == null ? "" : node.getTargetNamespace());
	}

	/**
	 * Leaves node and namespaces null. setNamespaces must run before any add, which passes
	 * namespaces to ReferenceFactory. setNode must run before resolve.
	 */
	protected NamespaceImpl(String uri) {
		setURI(uri);
	}

	protected void setNamespaces(NamespacesImpl namespaces) {
		this.namespaces = namespaces;
	}

	/**
	 * Lets NamespacesImpl.load point an already registered namespace at a newly loaded schema
	 * node.
	 */
	public void setNode(SchemaNode node) {
		this.node = node;
	}
	
	public void resolve() {
		// Created up front so that each failing declaration can be added as a child while the walk
		// continues.
		final NamespaceException namespaceException = new NamespaceException(
				this.node.getLocation(), getURI());
		// Used only in the catch blocks below. NamespacesImpl.load creates this reference before
		// calling resolve.
		final NamespaceReference nsReference = namespaces
				.getNamespaceReference(this.uri);
		// A schema without children returns without error.
		if (!this.node.hasChildren()) {
			return;
		}
		AbstractVisitor visitor = new AbstractVisitor() {

			private void appendException(Throwable e) {
				namespaceException.addChild(e);
			}

			public void visit(AttributeNode attributeNode) {
				try {
					// Build, resolve, then register. Any Throwable is caught, so one bad
					// declaration never stops the others from loading.
					AbstractProperty property = ModelFactory.createProperty(
							attributeNode, NamespaceImpl.this.namespaces);
					property.resolve();
					NamespaceImpl.this.addProperty(property);
				} catch (Throwable e) {
					// For UNSUPPORTED_DEFINITION the name is also removed from the namespace
					// reference, with false marking an attribute. The error is still recorded
					// either way.
					if ((e instanceof XSDException)
							&& "UNSUPPORTED_DEFINITION"
									.equals(((XSDException) e).getCode())) {
						nsReference.deleteProperty(attributeNode.getName(),
								false);
					}
					appendException(e);
				}
			}

			public void visit(AttributeGroupNode attributeGroupNode) {
				try {
					AbstractGroup group = ModelFactory.createGroup(
							attributeGroupNode, NamespaceImpl.this.namespaces);
					group.resolve();
					NamespaceImpl.this.addGroup(group);
				} catch (Throwable e) {
					if ((e instanceof XSDException)
							&& "UNSUPPORTED_DEFINITION"
									.equals(((XSDException) e).getCode())) {
						nsReference.deleteGroup(attributeGroupNode.getName(),
								false);
					}
					appendException(e);
				}
			}

			public void visit(ComplexTypeNode complexTypeNode) {
				try {
					AbstractType type = ModelFactory.createType(
							complexTypeNode, NamespaceImpl.this.namespaces);
					type.resolve();
					NamespaceImpl.this.addType(type);
				} catch (Throwable e) {
					if ((e instanceof XSDException)
							&& "UNSUPPORTED_DEFINITION"
									.equals(((XSDException) e).getCode())) {
						nsReference.deleteType(complexTypeNode.getName());
					}
					appendException(e);
				}
			}

			public void visit(ElementNode elementNode) {
				try {
					AbstractProperty property = ModelFactory.createProperty(
							elementNode, NamespaceImpl.this.namespaces);
					property.resolve();
					NamespaceImpl.this.addProperty(property);
				} catch (Throwable e) {
					if ((e instanceof XSDException)
							&& "UNSUPPORTED_DEFINITION"
									.equals(((XSDException) e).getCode())) {
						// true selects the element side, matching the element map used by
						// addProperty.
						nsReference.deleteProperty(elementNode.getName(), true);
					}
					appendException(e);
				}
			}

			public void visit(GroupNode groupNode) {
				try {
					AbstractGroup group = ModelFactory.createGroup(groupNode,
							NamespaceImpl.this.namespaces);
					group.resolve();
					NamespaceImpl.this.addGroup(group);
				} catch (Throwable e) {
					if ((e instanceof XSDException)
							&& "UNSUPPORTED_DEFINITION"
									.equals(((XSDException) e).getCode())) {
						nsReference.deleteGroup(groupNode.getName(), true);
					}
					appendException(e);
				}
			}

			public void visit(SimpleTypeNode simpleTypeNode) {
				try {
					AbstractType type = ModelFactory.createType(simpleTypeNode,
							NamespaceImpl.this.namespaces);
					type.resolve();
					NamespaceImpl.this.addType(type);
				} catch (Throwable e) {
					if ((e instanceof XSDException)
							&& "UNSUPPORTED_DEFINITION"
									.equals(((XSDException) e).getCode())) {
						nsReference.deleteType(simpleTypeNode.getName());
					}
					appendException(e);
				}
			}

		};
		// Children are visited in schema order. The collected exception is thrown only if at least
		// one child failed, and only after all children were tried.
		for (IXSDNode child : this.node.getChildren()) {
			child.accept(visitor);
		}
		if (namespaceException.getChildren().length > 0) {
			throw namespaceException;
		}
	}

	public void link() {
	}

	/**
	 * Destroying a namespace means destroying all of its definitions through delete.
	 */
	public void destory() {
		delete();
	}
	
	public void invalidateCacheResult() {

	}

}
