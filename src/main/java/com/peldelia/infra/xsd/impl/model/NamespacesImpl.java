/*
 * Registry of every loaded namespace, keeping two maps per URI: the NamespaceImpl that owns the
 * definitions and the NamespaceReference handed to callers. Lookups such as getNamespace,
 * getProperty, getType and list go through references, while class mappings and deletions act on
 * the NamespaceImpl objects. load builds a NamespaceImpl from a schema node, makes sure a
 * reference exists, then resolves either that new object or the one already held for the same URI.
 * The array overload collects failures into one NamespacesException. The constructor fills the XML
 * Schema namespace with built-in types, and deleteNamespace ignores that URI.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.NamespacesException;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.model.INamespace;
import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedNamespace;
import com.peldelia.infra.xsd.impl.model.reference.NamespaceReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class NamespacesImpl implements INamespaces {

	/**
	 * URI to the object that holds the definitions.
	 */
	private Map<String, NamespaceImpl> namespaceMap = new HashMap<String, NamespaceImpl>();
	/**
	 * URI to the reference returned by lookups.
	 */
	private Map<String, NamespaceReference> namespaceReferenceMap = new HashMap<String, NamespaceReference>();

	public NamespacesImpl() {
		// The XML Schema namespace holds every built-in type from the start.
		NamespaceImpl xsd = createTruthIfAbsent("http://www.w3.org/2001/XMLSchema");
		for (DataType type : DataTypes.list()) {
			// Two distinct DataTypes with one name would raise DuplicateDefinitionException here.
			xsd.addType(type);
		}
	}

	public void deleteNamespace(String uri) {
		if ("http://www.w3.org/2001/XMLSchema".equals(uri)) {
			//不允许删除内置命名空间
			return;
		}
		// The reference is notified before the definitions are removed and destroyed.
		NamespaceReference nsReference = namespaceReferenceMap.get(uri);
		if (nsReference != null) {
			nsReference.deleted();
		}
		NamespaceImpl ns = namespaceMap.remove(uri);
		if (ns != null) {
			ns.destory();
		}
	}

	public INamespace getNamespace(String uri) {
		// Returns the reference, not the definitions object, or null for an unknown URI.
		return getNamespaceReference(uri);
	}

	public IProperty getProperty(String uri, String propertyName,
			boolean isElement) {
		INamespace namespace = getNamespaceReference(uri);
		if (namespace == null) {
			return null;
		}
		return namespace.getProperty(propertyName, isElement);
	}

	public IType getType(String uri, String typeName) {
		INamespace namespace = getNamespaceReference(uri);
		if (namespace == null) {
			return null;
		}
		return namespace.getType(typeName);
	}

	public INamespace[] list() {
		return namespaceReferenceMap.values().toArray(
				new INamespace[namespaceReferenceMap.size()]);
	}

	public void addClassTypeMapping(Class clazz, QName typeQName) {
		// The QName's namespace URI selects the namespace and its local part names the type. A
		// missing namespace raises NOT_FOUND_NAMESPACE.
		IExtendedNamespace namespace = getNamespaceTruth(typeQName
				.getNamespaceURI());
		if (namespace != null) {
			namespace.addClassTypeMapping(clazz, typeQName.getLocalPart());
		}
		else {
			throw new XSDException("NOT_FOUND_NAMESPACE", new Object[]{ typeQName.getNamespaceURI() });
		}
	}

	public void load(IXSDNode node) {
		// The new object is built partly to derive the URI, where a null target namespace becomes
		// "". If that URI is already loaded, the new object is dropped and the old one gets this
		// node. Its earlier definitions stay, so a name defined there again by a different object
		// is reported as a duplicate.
		NamespaceImpl namespace = new NamespaceImpl((SchemaNode) node, this);
		// Must precede resolve, whose error handling calls the reference without a null check.
		createReferenceIfAbsent(namespace.getURI());
		NamespaceImpl existed = namespaceMap.get(namespace.getURI());
		if (existed != null) {
			existed.setNode((SchemaNode) node);
			existed.resolve();
			existed.link();
		} else {
			namespaceMap.put(namespace.getURI(), namespace);
			namespace.resolve();
			namespace.link();
		}
	}

	public void load(IXSDNode[] nodes) {
		// Each node loads on its own; all failures are thrown together after the last node.
		List<Throwable> exceptions = new ArrayList<Throwable>();
		for (IXSDNode node : nodes) {
			try{
				load(node);
			}
			catch(Throwable e){
				exceptions.add(e);
			}
		}
		if(exceptions.size() > 0){
			NamespacesException e = new NamespacesException();
			for(Throwable ex : exceptions){
				e.addChild(ex);
			}
			throw e;
		}
	}

	/**
	 * Idempotent: repeated calls for one URI return the same reference.
	 */
	public NamespaceReference createReferenceIfAbsent(String uri) {
		NamespaceReference existed = getNamespaceReference(uri);
		if (existed != null) {
			return existed;
		}
		NamespaceReference reference = new NamespaceReference(uri);
		reference.setNamespaces(this);
		namespaceReferenceMap.put(reference.getURI(), reference);
		return reference;
	}

	public NamespaceImpl createTruthIfAbsent(String uri) {
		NamespaceImpl existed = namespaceMap.get(uri);
		if (existed != null) {
			return existed;
		}
		// Built without a schema node, as done for the XML Schema namespace; resolve must not be
		// called on it until setNode.
		NamespaceImpl namespace = new NamespaceImpl(uri);
		namespace.setNamespaces(this);
		namespaceMap.put(uri, namespace);
		return namespace;
	}

	public NamespaceReference getNamespaceReference(String uri) {
		return namespaceReferenceMap.get(uri);
	}

	/**
	 * Gives the object that owns the definitions, which the add methods need, unlike getNamespace.
	 */
	public IExtendedNamespace getNamespaceTruth(String uri) {
		return namespaceMap.get(uri);
	}

	public void deleteType(String uri, String typeName) {
		// Unknown URIs are ignored by all three delete methods.
		NamespaceImpl ns = namespaceMap.get(uri);
		if (ns != null) {
			ns.deleteType(typeName);
		}
	}

	public void deleteProperty(String uri, String propertyName,
			boolean isElement) {
		NamespaceImpl ns = namespaceMap.get(uri);
		if (ns != null) {
			ns.deleteProperty(propertyName, isElement);
		}
	}

	public void deleteGroup(String uri, String groupName, boolean isElement) {
		NamespaceImpl ns = namespaceMap.get(uri);
		if (ns != null) {
			ns.deleteGroup(groupName, isElement);
		}
	}

}
