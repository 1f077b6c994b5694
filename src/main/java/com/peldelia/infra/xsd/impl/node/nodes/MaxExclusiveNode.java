/*
 * Declares no fields of its own: the constructor tags each instance with Constants.MAX_EXCLUSIVE
 * and a fixed identifier, and accept dispatches it to the visitor's MaxExclusiveNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class MaxExclusiveNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 2189667836522344405L;

    public MaxExclusiveNode() {
        super();
        setQName(Constants.MAX_EXCLUSIVE);
        setIdentifier(102);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

}
