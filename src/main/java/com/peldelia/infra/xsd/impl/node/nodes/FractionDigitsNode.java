/*
 * Declares no fields of its own: the constructor tags each instance with Constants.FRACTION_DIGITS
 * and a fixed identifier, and accept dispatches it to the visitor's FractionDigitsNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class FractionDigitsNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 1810432129823180302L;

    public FractionDigitsNode() {
        super();
        setQName(Constants.FRACTION_DIGITS);
        setIdentifier(105);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }
}
