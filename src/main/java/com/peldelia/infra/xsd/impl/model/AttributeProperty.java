package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.model.IReference;
import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.model.reference.ReferenceFactory;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode;

import javax.xml.namespace.QName;

/**
 * An attribute property, built from an AttributeNode the way ElementProperty is built from an
 * element.
 */
public class AttributeProperty extends AbstractProperty {

	private static final long serialVersionUID = -3034574935522787826L;

	private AttributeNode node;

	public AttributeProperty(AttributeNode node, NamespacesImpl namespaces) {
		this.node = node;
		this.namespaces = namespaces;
	}

	public boolean isElement() {
		return false;
	}

	public void resolve() {
		setName(node.getName());
		setGlobal(node.getParent().getIdentifier() == 0);
		// use gives the bounds as in PropertyRef
		switch (node.getUse()) {
		case OPTIONAL:
			setMinOccurs(0);
			setMaxOccurs(1);
			break;
		case PROHIBITED:
			setMaxOccurs(0);
			setMinOccurs(0);
			setReadOnly(true);
			break;
		case REQUIRED:
			setMinOccurs(1);
			break;
		}
		if (node.getFixedValue() != null) {
			setReadOnly(true);
		}
		setQualified(node.getForm() == Constants.Form.QUALIFIED);
		setURI(((SchemaNode) node.getRoot()).getTargetNamespace());
		setLocation(((SchemaNode) node.getRoot()).getLocation());

		// an anonymous simpleType inside the attribute
		AbstractVisitor visitor = new AbstractVisitor() {
			public void visit(SimpleTypeNode simpleTypeNode) {
				AbstractType type = ModelFactory.createType(simpleTypeNode, namespaces);
				ResolveHelper.processAnonymousType(AttributeProperty.this, type, namespaces);
			}
		};
		for (IXSDNode child : node.getChildren()) {
			child.accept(visitor);
		}

		QName typeQName = node.getType();
		if (typeQName != null) {
			IType type = DataTypes.getType(typeQName);
			if (type == null) {
				// no schema defines types in the XSD namespace
				if (Constants.XSD_NS.equals(typeQName.getNamespaceURI())) {
					throw new XSDException("NOT_EXIST_DATA_TYPE", new Object[] {
							typeQName.getNamespaceURI(), typeQName.getLocalPart() });
				}
				type = ReferenceFactory.createTypeReference(typeQName.getNamespaceURI(),
						typeQName.getLocalPart(), namespaces);
			} else if (type == DataTypes.ANY_URI || type == DataTypes.IDREF
					|| type == DataTypes.IDREFS) {
				// such values point at something rather than hold it
				setContainment(false);
			}
			setType(type);
		}
		if (getType() == null) {
			setType(DataTypes.ANY_SIMPLE_TYPE);
		}
		setDefaultValue(toValue(node.getDefaultValue()));
		setFixedValue(toValue(node.getFixedValue()));
	}

	/**
	 * Converts a default or fixed value by the data type under the attribute's type, as
	 * ElementProperty does. The value is left unset while the type is a reference.
	 */
	private Object toValue(String value) {
		IType type = getType();
		if (value == null || type instanceof IReference) {
			return null;
		}
		while (type.isSimpleType()) {
			type = type.getBaseType();
		}
		return DataValueHelper.toValue(value, new QName(type.getURI(), type.getName()),
				type.isList());
	}

	public void link() {
	}
}
