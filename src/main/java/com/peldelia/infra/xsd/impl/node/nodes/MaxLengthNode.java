/*
 * Declares no fields of its own: each instance is tagged with Constants.MAX_LENGTH and a fixed
 * identifier at construction, and accept routes it to the visitor's MaxLengthNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class MaxLengthNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 8505344418583959317L;

    public MaxLengthNode() {
        super();
        setQName(Constants.MAX_LENGTH);
        setIdentifier(108);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

}
