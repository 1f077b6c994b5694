package com.peldelia.data.xpath.impl.accessor;

import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.XPathContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessor for a DOM element, whose properties are its child elements: a property's value is the
 * live NodeList of the children of that name, and setting it sets the first one's text.
 */
public class W3CElementAccessor implements ObjectAccessor {

	public boolean accept(Class parentClass) {
		return Element.class.isAssignableFrom(parentClass);
	}

	/**
	 * Before W3CNodeListAccessor, since some DOM elements are also node lists.
	 */
	public int getOrder() {
		return 540;
	}

	/**
	 * The children of that name, or null when there is none.
	 */
	public Object getPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		NodeList children = getChildElements((Element) parentValue, propertyName);
		return children.getLength() == 0 ? null : children;
	}

	/**
	 * Sets the text of the first child of that name, appending one when there is none.
	 */
	public void setPropertyValue(XPathContext context, Object parentValue, String propertyName,
			Object propertyValue) {
		Node child = getChildElements((Element) parentValue, propertyName).item(0);
		if (child == null) {
			child = appendChildElement((Element) parentValue, propertyName);
		}
		child.setTextContent(propertyValue == null ? null : propertyValue.toString());
	}

	/**
	 * Appends a child of that name and returns the children of that name.
	 */
	public Object createPropertyValue(XPathContext context, Object parentValue, String propertyName) {
		appendChildElement((Element) parentValue, propertyName);
		return getChildElements((Element) parentValue, propertyName);
	}

	public void deletePropertyValue(XPathContext context, Object parentValue, String propertyName) {
		NodeList children = getChildElements((Element) parentValue, propertyName);
		while (children.getLength() > 0) {
			((Element) parentValue).removeChild(children.item(0));
		}
	}

	public boolean propertyIsExist(XPathContext context, Object parentValue, String propertyName) {
		return context.isLenient() || getChildElements((Element) parentValue, propertyName).getLength() > 0;
	}

	/**
	 * Appends a child element of that name in the parent's namespace.
	 */
	static Element appendChildElement(Element parent, String name) {
		Element child = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), name);
		parent.appendChild(child);
		return child;
	}

	/**
	 * The parent's child elements whose name or local name is the given one, read anew on every call.
	 */
	static NodeList getChildElements(final Element parent, final String name) {
		return new NodeList() {

			public Node item(int index) {
				List<Node> children = children();
				return index >= 0 && index < children.size() ? children.get(index) : null;
			}

			public int getLength() {
				return children().size();
			}

			private List<Node> children() {
				List<Node> children = new ArrayList<Node>();
				for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child.getNodeType() == Node.ELEMENT_NODE
							&& (name.equals(child.getNodeName()) || name.equals(child.getLocalName()))) {
						children.add(child);
					}
				}
				return children;
			}
		};
	}
}
