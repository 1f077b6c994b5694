/*
 * Declares no fields of its own: each instance is tagged with Constants.LENGTH and a fixed
 * identifier at construction, and accept routes it to the visitor's LengthNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class LengthNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -8701349308451119770L;

    public LengthNode() {
        super();
        setQName(Constants.LENGTH);
        setIdentifier(106);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

}
