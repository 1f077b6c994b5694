/*
 * Holds an include's id and schemaLocation as strings that stay null until set; there is no
 * namespace field, as in XSD an included schema shares, or adopts, the including schema's target
 * namespace.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

/**
 * Node for include; the parser reads the included schema once its attributes are set.
 */
public class IncludeNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 8408702391909499125L;

    public IncludeNode() {
        super();
        setQName(Constants.INCLUDE);
        setIdentifier(2);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** schemaLocation */
    private String schemaLocation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returned exactly as stored, whether relative or absolute.
     */
    public String getSchemaLocation() {
        return schemaLocation;
    }

    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }
}
