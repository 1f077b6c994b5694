/*
 * Holds a simpleType's final, id and name; id and name are plain fields, while final is computed
 * on first read and so needs the node to sit under a SchemaNode root.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.Constants.Final;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

/**
 * Node whose final falls back to the schema's finalDefault, as in XSD.
 */
public class SimpleTypeNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -6433139479916008974L;

    public SimpleTypeNode() {
        super();
        setQName(Constants.SIMPLE_TYPE);
        setIdentifier(4);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** final */
    private Final _final;
    /** id */
    private String id;
    /** name */
    private String name;

    public Final getFinal() {
        // Same fallback as ComplexTypeNode: the root must be a SchemaNode.
        if (_final == null) {
            // The result is cached in _final, so later changes to finalDefault are not picked up;
            // a null finalDefault leaves _final null and the lookup repeats. A root that is not a
            // SchemaNode throws ClassCastException.
            _final = ((SchemaNode) getRoot()).getFinalDefault();
        }
        return _final;
    }

    public void setFinal(Final _final) {
        this._final = _final;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
