/*
 * Keeps the id, name and ref of an attributeGroup as independent fields that start null; the node
 * holds both name and ref if both are set and leaves choosing between them to its users.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import javax.xml.namespace.QName;

/**
 * Node for an attribute group definition (name) or reference (ref).
 */
public class AttributeGroupNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -8375401781902674751L;

    public AttributeGroupNode() {
        super();
        setQName(Constants.ATTRIBUTE_GROUP);
        setIdentifier(16);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** name */
    private String name;
    /** ref */
    private QName ref;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * ref is held as a QName with its namespace, while name is a bare String, so equals between
     * the two is always false.
     */
    public QName getRef() {
        return ref;
    }

    public void setRef(QName ref) {
        this.ref = ref;
    }
}
