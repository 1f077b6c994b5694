package com.peldelia.ext.infra.xsd.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.model.NamespacesImpl;

import javax.xml.namespace.QName;

/**
 * All loaded namespaces, keyed by URI.
 */
public interface INamespaces {

	/**
	 * The namespaces that the XML binding and the data objects use.
	 */
	INamespaces DEFAULT = new NamespacesImpl();

	/**
	 * Loads parsed schema trees; every error is reported at once in a NamespacesException.
	 */
	void load(IXSDNode[] nodes);

	void load(IXSDNode node);

	INamespace getNamespace(String uri);

	INamespace[] list();

	IType getType(String uri, String typeName);

	IProperty getProperty(String uri, String propertyName, boolean isElement);

	void addClassTypeMapping(Class clazz, QName typeQName);

	void deleteNamespace(String uri);

	void deleteType(String uri, String typeName);

	void deleteProperty(String uri, String propertyName, boolean isElement);

	void deleteGroup(String uri, String groupName, boolean isElement);
}
