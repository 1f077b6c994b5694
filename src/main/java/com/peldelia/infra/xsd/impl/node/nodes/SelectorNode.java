/*
 * Marks a selector of an identity constraint by QName and identifier; the class declares no field
 * for its XPath expression.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class SelectorNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -7602687386916868537L;

    public SelectorNode() {
        super();
        setQName(Constants.SELECTOR);
        setIdentifier(25);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // The overload chosen is the SelectorNode one, by static type.
        visitor.visit(this);
    }
}
