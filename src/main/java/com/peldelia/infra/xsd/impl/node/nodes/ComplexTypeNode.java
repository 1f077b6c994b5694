/*
 * Holds the attributes of one schema type node: abstract and mixed flags, id, name, and block and
 * final settings. The constructor tags it with Constants.COMPLEX_TYPE and a fixed identifier.
 * Block and final fall back to defaults read from the tree's root on first access, so those
 * getters need the node to sit in a tree whose root is a SchemaNode.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.Constants.Block;
import com.peldelia.ext.infra.xsd.node.Constants.Final;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class ComplexTypeNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -7539645277795984706L;

    public ComplexTypeNode() {
        super();
        setQName(Constants.COMPLEX_TYPE);
        setIdentifier(7);
    }
    
    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** abstract */
    private boolean isAbstract = false;
    /** block */
    private Block block;
    /** final */
    private Final _final;
    /** id */
    private String id;
    /** mixed */
    private boolean mixed = false;
    /** name */
    private String name;
    
    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean isAbstract) {
        this.isAbstract = isAbstract;
    }

    /**
     * With no block set, copies the root SchemaNode's blockDefault into the field and keeps it, so
     * later changes to that default are not seen. A null default leaves the field null, so the
     * lookup runs again on the next call. A root that is not a SchemaNode makes the cast throw
     * ClassCastException.
     */
    public Block getBlock() {
        if (block == null) {
            block = ((SchemaNode) getRoot()).getBlockDefault();
        }
        return block;
    }

    /**
     * Passing null clears the override, so the next getBlock reads the schema default again.
     */
    public void setBlock(Block block) {
        this.block = block;
    }

    /**
     * Same lazy fallback as getBlock, taken from the root's finalDefault.
     */
    public Final getFinal() {
        if (_final == null) {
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

    public boolean isMixed() {
        return mixed;
    }

    public void setMixed(boolean mixed) {
        this.mixed = mixed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
