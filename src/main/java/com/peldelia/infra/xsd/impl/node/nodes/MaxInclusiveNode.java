/*
 * Declares no fields of its own: the constructor tags each instance with Constants.MAX_INCLUSIVE
 * and a fixed identifier, and accept dispatches it to the visitor's MaxInclusiveNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class MaxInclusiveNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 5764551586863710943L;

    public MaxInclusiveNode() {
        super();
        setQName(Constants.MAX_INCLUSIVE);
        setIdentifier(103);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

}
