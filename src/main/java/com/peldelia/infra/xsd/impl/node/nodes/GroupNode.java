/*
 * Holds the attributes of one schema node that may carry a name or a ref: id, occurrence bounds,
 * name and a qualified-name ref. The constructor tags it with Constants.GROUP and a fixed
 * identifier, and accept dispatches it to the visitor. Every accessor only stores or returns its
 * field.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;
import com.peldelia.infra.xsd.impl.node.Occurs;

import javax.xml.namespace.QName;

public class GroupNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 6171206241553008460L;

    public GroupNode() {
        super();
        setQName(Constants.GROUP);
        setIdentifier(12);
    }

    /**
     * Defined here so visit(this) picks the GroupNode overload by static type.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QName getRef() {
        return ref;
    }

    public void setRef(QName ref) {
        this.ref = ref;
    }
}
