/*
 * Marks a totalDigits facet by QName and identifier, with no field of its own for the digit count.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class TotalDigitsNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 8144335228589602396L;

    public TotalDigitsNode() {
        super();
        setQName(Constants.TOTAL_DIGITS);
        setIdentifier(104);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // Dispatches to the TotalDigitsNode overload of the visitor, picked by the static type of
        // this.
        visitor.visit(this);
    }
}
