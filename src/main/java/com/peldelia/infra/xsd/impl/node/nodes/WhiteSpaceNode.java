/*
 * Marks a whiteSpace facet by QName and identifier; the class declares no field for its preserve,
 * replace or collapse value.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class WhiteSpaceNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -8027430314373269483L;

    public WhiteSpaceNode() {
        super();
        setQName(Constants.WHITE_SPACE);
        setIdentifier(110);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        // Dispatches to the WhiteSpaceNode overload, picked by the static type of this.
        visitor.visit(this);
    }
}
