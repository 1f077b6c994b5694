/*
 * Declares no fields of its own: each instance is tagged with Constants.FIELD and a fixed
 * identifier at construction, and accept routes it to the visitor's FieldNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class FieldNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 826703684447883190L;

    public FieldNode() {
        super();
        setQName(Constants.FIELD);
        setIdentifier(26);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }
}
