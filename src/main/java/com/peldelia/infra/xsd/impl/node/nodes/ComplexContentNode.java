/*
 * Holds an id and a mixed flag for one schema node, tagged with Constants.COMPLEX_CONTENT and a
 * fixed identifier by the constructor, and handed to visitors through accept.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class ComplexContentNode extends AbstractXSDNode implements IXSDNode {
    
    private static final long serialVersionUID = -4298867172595011538L;

    public ComplexContentNode() {
        super();
        setQName(Constants.COMPLEX_CONTENT);
        setIdentifier(11);
    }
    
    /**
     * Defined here so the visitor's ComplexContentNode overload is chosen.
     */
    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** mixed */
    private boolean mixed = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isMixed() {
        return mixed;
    }

    public void setMixed(boolean mixed) {
        this.mixed = mixed;
    }

}
