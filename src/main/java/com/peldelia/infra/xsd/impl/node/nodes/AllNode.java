/*
 * Holds the id and occurrence bounds of one schema node, tagged with Constants.ALL and a fixed
 * identifier when constructed; a visitor reaches it through accept.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;
import com.peldelia.infra.xsd.impl.node.Occurs;

public class AllNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -2808724729092843782L;

    public AllNode() {
        super();
        setQName(Constants.ALL);
        setIdentifier(13);
    }

    /**
     * Declared in each node class so that visit(this) binds at compile time to the visitor's
     * AllNode overload rather than a base-type one.
     */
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

    public Occurs getMinOccurs() {
        return minOccurs;
    }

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
