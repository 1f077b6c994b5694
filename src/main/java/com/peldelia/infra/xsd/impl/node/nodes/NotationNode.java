/*
 * Represents a notation declaration by QName and identifier only; it declares no fields for the
 * notation's name, public or system identifiers.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class NotationNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -5359673870906139630L;

    public NotationNode() {
        super();
        setQName(Constants.NOTATION);
        setIdentifier(19);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // Resolved to the NotationNode overload at compile time.
        visitor.visit(this);
    }
}
