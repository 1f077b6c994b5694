/*
 * Represents a redefine element by QName and identifier; unlike ImportNode and IncludeNode it
 * declares no schemaLocation field.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class RedefineNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 7246030913025173258L;

    public RedefineNode() {
        super();
        setQName(Constants.REDEFINE);
        setIdentifier(3);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // Dispatches to the RedefineNode overload of the visitor.
        visitor.visit(this);
    }
}
