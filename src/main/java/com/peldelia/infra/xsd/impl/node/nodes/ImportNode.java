/*
 * Holds an import's id, namespace and schemaLocation as raw strings, each null until its setter
 * runs; accept dispatches to the ImportNode overload of the visitor.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

/**
 * Node for import; the parser reads the imported schema once its attributes are set.
 */
public class ImportNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -1402654442889429672L;

    public ImportNode() {
        super();
        setQName(Constants.IMPORT);
        setIdentifier(1);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** namespace */
    private String namespace;
    /** schemaLocation */
    private String schemaLocation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null here only means setNamespace was never given a value; in XSD an import with no
     * namespace attribute refers to components that have no target namespace.
     */
    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }
}
