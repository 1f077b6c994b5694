package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import javax.xml.namespace.QName;

/**
 * Node holding a base type QName, null until set; with no base the type is given by a child.
 */
public class RestrictionNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 1607226243217036893L;

    public RestrictionNode() {
        super();
        setQName(Constants.RESTRICTION);
        setIdentifier(8);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** base */
    private QName base;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public QName getBase() {
        return base;
    }

    public void setBase(QName base) {
        this.base = base;
    }
}
