/*
 * Represents a unique identity constraint, keeping its id and name as strings that stay null until
 * set; accept dispatches to the UniqueNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class UniqueNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -4372627801677899121L;

    public UniqueNode() {
        super();
        setQName(Constants.UNIQUE);
        setIdentifier(22);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** name */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * name is a bare String with no namespace attached.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
