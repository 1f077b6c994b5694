/*
 * Represents a simpleContent element in the node tree, keeping only its optional id; accept routes
 * it to the SimpleContentNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class SimpleContentNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 7408142916441925933L;

    public SimpleContentNode() {
        super();
        setQName(Constants.SIMPLE_CONTENT);
        setIdentifier(10);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;

    /**
     * Null until setId is called; the class assigns no default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
