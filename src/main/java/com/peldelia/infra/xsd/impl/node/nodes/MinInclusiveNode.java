/*
 * Marks a minInclusive facet in the node tree by QName and a fixed identifier; the class declares
 * no field for the facet's value.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class MinInclusiveNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 1796961762776625668L;

    public MinInclusiveNode() {
        super();
        setQName(Constants.MIN_INCLUSIVE);
        setIdentifier(101);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // Passing this selects the MinInclusiveNode overload.
        visitor.visit(this);
    }
}
