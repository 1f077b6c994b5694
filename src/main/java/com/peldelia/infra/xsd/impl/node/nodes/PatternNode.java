/*
 * Marks a pattern facet by QName and identifier; the class declares no field for the regular
 * expression itself.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class PatternNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 5268487686997572001L;

    public PatternNode() {
        super();
        setQName(Constants.PATTERN);
        setIdentifier(111);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // Calls the PatternNode overload of the visitor, chosen by the static type of this.
        visitor.visit(this);
    }
}
