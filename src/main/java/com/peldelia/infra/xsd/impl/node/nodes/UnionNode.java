/*
 * Keeps a union's id and its member type names as a QName array; accept dispatches to the
 * UnionNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import javax.xml.namespace.QName;

/**
 * Node holding the memberTypes QNames, null until set.
 */
public class UnionNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -3015855823227600964L;

    public UnionNode() {
        super();
        setQName(Constants.UNION);
        setIdentifier(6);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** memberTypes */
    private QName[] memberTypes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The array is returned and stored without copying, so writes to its elements by a caller
     * change this node's member types, and the same holds for an array passed to setMemberTypes.
     */
    public QName[] getMemberTypes() {
        return memberTypes;
    }

    public void setMemberTypes(QName[] memberTypes) {
        this.memberTypes = memberTypes;
    }
}
