/*
 * Declares no fields of its own: each instance is tagged with Constants.KEYREF and a fixed
 * identifier at construction, and accept routes it to the visitor's KeyrefNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class KeyrefNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -6128474971529563955L;

    public KeyrefNode() {
        super();
        setQName(Constants.KEYREF);
        setIdentifier(24);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }
}
