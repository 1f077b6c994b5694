/*
 * Builds the model property for a local or global element declaration. resolve copies the
 * ElementNode attributes into the inherited property fields; for example, nullable is set when the
 * node is nillable or maxOccurs exceeds one. It then turns any anonymous simple or complex child
 * type into a model type. Next it takes the type from the type attribute, lets an SDO
 * property-type extension attribute override it, and falls back to anyType when neither sets one.
 * Only after that are default and fixed values converted, because the conversion depends on the
 * type. notifyReference lets a global element become the target of a pending property reference in
 * its namespace.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.model.IReference;
import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.model.reference.NamespaceReference;
import com.peldelia.infra.xsd.impl.model.reference.PropertyReference;
import com.peldelia.infra.xsd.impl.model.reference.ReferenceFactory;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexTypeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode;

import javax.xml.namespace.QName;

/**
 * 类ElementProperty.java的实现描述：元素属性
 */
public class ElementProperty extends AbstractProperty {

    /**
     * Source declaration; resolve reads every attribute from it, so it must be non-null before
     * resolve runs.
     */
    private ElementNode node;

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractProperty#isElement()
     */
    public boolean isElement() {
        // Always true here, and it is also the flag notifyReference passes when it looks for a
        // matching property reference.
        return true;
    }

    /** 
     * @param node
     * @param namespaces
     */
    public ElementProperty(ElementNode node, NamespacesImpl namespaces) {
        this.node = node;
        this.namespaces = namespaces;
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractProperty#notifyReference()
     */
    public void notifyReference() {
        // Only global elements take part. getName and getURI are set by resolve, so this must run
        // after it.
        if (!isGlobal()) {
            return;
        }
        NamespaceReference nsReference = namespaces.getNamespaceReference(getURI());
        if (nsReference == null) {
            return;
        }
        // Looks up a pending reference with the same name and element kind. A missing link
        // anywhere in this chain just returns, so notifying for a name nobody refers to has no
        // effect.
        PropertyReference propertyReference = nsReference.getProperty(getName(), isElement());
        if (propertyReference == null) {
            return;
        }
        // Setting the target is this method's only effect on the reference.
        propertyReference.setTarget(this);
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractElement#resolve()
     */
    public void resolve() {
        // A substitutionGroup is rejected before any field is set, and the message carries the
        // schema location so the declaration can be found.
        if (node.getSubstitutionGroup() != null) {
            throw new XSDException("UNSUPPORTED_DEFINITION",
                "the <element substitutionGroup> not be supported,"
                        + ((SchemaNode) node.getRoot()).getLocation());
        }
        // name
        setName(node.getName());
        // isGlobal
        setGlobal(node.getParent().getIdentifier() == 0);
        // maxOccurs
        setMaxOccurs(node.getMaxOccurs().intValue());
        // minOccurs
        setMinOccurs(node.getMinOccurs().intValue());
        // nullable
        setNullable(node.isNillable() || getMaxOccurs() > 1);
        // readOnly
        setReadOnly(node.getFixedValue() != null);
        // qualified
        setQualified(node.getForm() == Constants.Form.QUALIFIED);
        // target uri
        setURI(((SchemaNode) node.getRoot()).getTargetNamespace());
        // location
        setLocation(((SchemaNode) node.getRoot()).getLocation());

        // The visitor overrides only the simpleType and complexType cases; other kinds of child
        // get no handling from these overrides.
        final AbstractVisitor visitor = new AbstractVisitor() {

            /* (non-Javadoc)
             * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode)
             */
            public void visit(SimpleTypeNode node) {
                // An anonymous type gets its own model object, and processAnonymousType attaches
                // it to this property. ElementProperty.this is needed because plain this inside
                // the anonymous class would be the visitor.
                AbstractType type = ModelFactory.createType(node, namespaces);
                ResolveHelper.processAnonymousType(ElementProperty.this, type, namespaces);
            }

            /* (non-Javadoc)
             * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.ComplexTypeNode)
             */
            public void visit(ComplexTypeNode node) {
                // This mirrors the simple case. The two overloads exist because
                // ModelFactory.createType is chosen by the node's static type.
                AbstractType type = ModelFactory.createType(node, namespaces);
                ResolveHelper.processAnonymousType(ElementProperty.this, type, namespaces);
            }

        };

        // children
        if (node.hasChildren()) {
            for (IXSDNode child : node.getChildren()) {
                child.accept(visitor);
            }
        }

        // type
        if (node.getType() != null) {
            // DataTypes.getType returns the shared constant for a built-in name, so the identity
            // checks below are reliable.
            IType type = DataTypes.getType(node.getType());
            if (type != null) {
                // Containment is turned off only for anyURI, IDREF and IDREFS. Any other built-in
                // type leaves the containment flag as it was.
                if (type == DataTypes.ANY_URI) {
                    setContainment(false);
                } else if (type == DataTypes.IDREF || type == DataTypes.IDREFS) {
                    setContainment(false);
                }
                setType(type);
            } else {
                QName typeQName = node.getType();
                // A name in the XML Schema namespace that DataTypes does not know is raised as an
                // error instead of becoming a reference.
                if (typeQName.getNamespaceURI().equals("http://www.w3.org/2001/XMLSchema")) {
                    throw new XSDException("NOT_EXIST_DATA_TYPE", new Object[] {
                            typeQName.getNamespaceURI(), typeQName.getLocalPart()});
                }
                // Any other namespace becomes a type reference to be resolved later, so an element
                // may name a type declared further on or in another schema.
                type = ReferenceFactory.createTypeReference(typeQName.getNamespaceURI(),
                    typeQName.getLocalPart(), namespaces);
                setType(type);
            }
        }

        // property type
        String value = node.getExtAttr(Constants.SDO_XML_PROPERTY_TYPE.getNamespaceURI(),
            Constants.SDO_XML_PROPERTY_TYPE.getLocalPart());
        if (value != null) {
            // The extension attribute has the form uri#name and is split at the first '#'. For
            // example, "urn:a#Item" gives uri "urn:a" and name "Item". "Item" without '#' gives
            // pos -1, uri "", and through substring(0) the whole value as the name.
            int pos = value.indexOf("#");
            String uri = pos > -1 ? value.substring(0, pos) : "";
            String name = value.substring(pos + 1);
            // This runs after the type attribute is handled, so the extension attribute overrides
            // whatever type was set there.
            setType(ReferenceFactory.createTypeReference(uri, name, namespaces));
        }

        // default type
        if (getType() == null) {
            // Guarantees a non-null type before the value conversions below, which call methods on
            // getType().
            setType(DataTypes.ANY_TYPE);
        }

        // defaultValue
        if (node.getDefaultValue() != null && !(getType() instanceof IReference)) {
            // Default and fixed values are set only when the type is not a reference; under a
            // reference they stay unset. A complex type keeps the raw string.
            if (getType().isComplexType()) {
                setDefaultValue(node.getDefaultValue());
            } else {
                IType type = getType();
                // Climbs base types while the current type reports itself simple, so the converter
                // is chosen by the first ancestor that does not. That ancestor's URI and name form
                // the QName DataValueHelper looks up, and its isList flag is passed along; an
                // unknown QName leaves the text unconverted.
                while (type.isSimpleType()) {
                    type = type.getBaseType();
                }
                setDefaultValue(DataValueHelper.toValue(node.getDefaultValue(), new QName(type
                    .getURI(), type.getName()), type.isList()));
            }
        }
        // fixedValue
        if (node.getFixedValue() != null && !(getType() instanceof IReference)) {
            // Fixed values follow exactly the same steps as the default above. readOnly was
            // already derived from whether a fixed value is present.
            if (getType().isComplexType()) {
                setFixedValue(node.getFixedValue());
            } else {
                IType type = getType();
                while (type.isSimpleType()) {
                    type = type.getBaseType();
                }
                setFixedValue(DataValueHelper.toValue(node.getFixedValue(), new QName(type
                    .getURI(), type.getName()), type.isList()));
            }
        }

    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractElement#link()
     */
    public void link() {

    }
}
