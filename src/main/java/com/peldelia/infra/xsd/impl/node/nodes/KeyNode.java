/*
 * Declares no fields of its own: each instance is tagged with Constants.KEY and a fixed identifier
 * at construction, and accept routes it to the visitor's KeyNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class KeyNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -6658802524397289024L;

    public KeyNode() {
        super();
        setQName(Constants.KEY);
        setIdentifier(23);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }
}
