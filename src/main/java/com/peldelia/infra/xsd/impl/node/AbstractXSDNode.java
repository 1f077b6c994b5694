/*
 * Base tree node for parsed schema elements, holding parent, children, root, QName, an identifier
 * and extension attributes. addChild and setParent together keep each node under at most one
 * parent, and a node's root is copied from its parent at the moment it is attached.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.IXSDNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

public abstract class AbstractXSDNode implements IXSDNode {

	private IXSDNode parent;

	private List<IXSDNode> children;

	private IXSDNode root;

	private QName qName;

	private int identifier;

	private Attributes extAttrs;

	public AbstractXSDNode() {

	}

	public int getIdentifier() {
		return identifier;
	}

	protected void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public QName getQName() {
		return qName;
	}

	protected void setQName(QName qname) {
		this.qName = qname;
	}

	/**
	 * Returns an empty list before the first addChild, and otherwise a read-only view that
	 * reflects later additions.
	 */
	public List<IXSDNode> getChildren() {
		if (children == null) {
			return Collections.emptyList();
		}
		return Collections.unmodifiableList(children);
	}

	public boolean hasChildren() {
		return !(children == null || children.size() == 0);
	}

	public void addChild(IXSDNode child) {
		if (children == null) {
			children = new ArrayList<IXSDNode>();
		}
		// Checked before the list is touched, so a rejected child is never left in the children
		// list.
		if (child.getParent() != null) {
			throw new XSDException("MULTI_PARENT_NODE_EXCEPTION", new Object[] { child.getQName(),
					child.getParent().getQName(), getQName() });
		}
		children.add(child);
		child.setParent(this);
	}

	public void setParent(IXSDNode parent) {
		if (parent != null) {
			if (getParent() != null) {
				throw new XSDException("MULTI_PARENT_NODE_EXCEPTION", new Object[] { getQName(),
						getParent().getQName(), parent.getQName() });
			}
			this.parent = parent;
			// Root is copied now and never refreshed, so a parent needs its root before children
			// are attached.
			this.root = parent.getRoot();
		} else {
			this.parent = parent;
		}
	}

	public IXSDNode getParent() {
		return this.parent;
	}

	public IXSDNode getRoot() {
		return this.root;
	}

	protected void setRoot(IXSDNode root) {
		this.root = root;
	}

	public Attributes getExtAttrs() {
		return extAttrs;
	}

	public void setExtAttrs(Attributes extendedAttributes) {
		this.extAttrs = extendedAttributes;
	}

	public String getExtAttr(String localName) {
		// The empty namespace matches attributes stored with a null or empty URI, since
		// addAttribute stores null as "".
		return getExtAttr("", localName);
	}

	public String getExtAttr(String namespace, String localName) {
		if (extAttrs == null) {
			return null;
		}
		return extAttrs.getValue(localName, namespace);
	}

}
