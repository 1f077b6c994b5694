/*
 * Holds a sequence's id and its occurrence bounds as Occurs objects that the setters replace one
 * at a time; accept dispatches to the SequenceNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;
import com.peldelia.infra.xsd.impl.node.Occurs;

/**
 * Node whose min and max occurrence both start at one, the XSD default when those attributes are
 * omitted.
 */
public class SequenceNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 2785594934908226851L;

    public SequenceNode() {
        super();
        setQName(Constants.SEQUENCE);
        setIdentifier(15);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** minOccurs */
    private Occurs minOccurs = Occurs.getOccurs("1");
    /** maxOccurs */
    private Occurs maxOccurs = Occurs.getOccurs("1");

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each node gets its own Occurs objects, since getOccurs builds a new one on every call.
     */
    public Occurs getMinOccurs() {
        return minOccurs;
    }

    /**
     * Each bound is replaced alone: parsing maxOccurs="unbounded" sets an Occurs whose intValue is
     * Integer.MAX_VALUE, while minOccurs keeps its default of 1.
     */
    public void setMinOccurs(Occurs minOccurs) {
        this.minOccurs = minOccurs;
    }

    public Occurs getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(Occurs maxOccurs) {
        this.maxOccurs = maxOccurs;
    }
}
