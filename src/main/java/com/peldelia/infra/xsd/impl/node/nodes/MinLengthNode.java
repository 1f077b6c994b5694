/*
 * Marks a minLength facet in the node tree by QName and identifier, with no field of its own for
 * the length value.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class MinLengthNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -7261717930184732701L;

    public MinLengthNode() {
        super();
        setQName(Constants.MIN_LENGTH);
        setIdentifier(107);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // The static type of this picks the MinLengthNode overload.
        visitor.visit(this);
    }
}
