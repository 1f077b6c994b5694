/*
 * Represents an annotation element in the node tree, tagged with its QName and a fixed identifier,
 * and keeping only its optional id.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class AnnotationNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -821763780228348770L;

    public AnnotationNode() {
        super();
        setQName(Constants.ANNOTATION);
        setIdentifier(27);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;

    /**
     * Null until setId is called; the class assigns no default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
