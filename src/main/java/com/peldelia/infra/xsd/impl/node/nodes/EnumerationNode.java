/*
 * Declares no fields of its own: the constructor tags each instance with Constants.ENUMERATION and
 * a fixed identifier, and accept hands it to the visitor's EnumerationNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class EnumerationNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 6898049774749400058L;

    public EnumerationNode() {
        super();
        setQName(Constants.ENUMERATION);
        setIdentifier(109);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }
}
