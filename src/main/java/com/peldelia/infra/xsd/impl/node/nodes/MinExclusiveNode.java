/*
 * Declares no fields of its own: the constructor tags each instance with Constants.MIN_EXCLUSIVE
 * and a fixed identifier, and accept dispatches it to the visitor's MinExclusiveNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class MinExclusiveNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -3386126665651416327L;

    public MinExclusiveNode() {
        super();
        setQName(Constants.MIN_EXCLUSIVE);
        setIdentifier(100);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

}
