package com.peldelia.ext.infra.xsd.node;

import com.peldelia.infra.xsd.impl.node.Attributes;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import java.io.Serializable;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * A node of a parsed schema tree, one per XSD element.
 */
public interface IXSDNode extends Serializable {

	/**
	 * The kind of node; the schema node's is 0.
	 */
	int getIdentifier();

	QName getQName();

	List<IXSDNode> getChildren();

	boolean hasChildren();

	void addChild(IXSDNode child);

	IXSDNode getParent();

	void setParent(IXSDNode parent);

	IXSDNode getRoot();

	Attributes getExtAttrs();

	void setExtAttrs(Attributes extendedAttributes);

	String getExtAttr(String localName);

	String getExtAttr(String namespace, String localName);

	void accept(IXSDNodeVisitor visitor);
}
