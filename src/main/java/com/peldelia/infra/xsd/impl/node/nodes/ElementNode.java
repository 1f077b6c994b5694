/*
 * Holds the attributes of one schema node: abstract and nillable flags, default and fixed values,
 * occurrence bounds, id, name, and qualified-name references for ref, substitutionGroup and type.
 * The constructor tags it with Constants.ELEMENT and a fixed identifier, and accept dispatches it
 * to the visitor. When block, final or form are unset, their getters take them from the root
 * SchemaNode on first read, so those getters require the node to be attached under a SchemaNode
 * root. Every other accessor just stores or returns its field.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.Constants.Block;
import com.peldelia.ext.infra.xsd.node.Constants.Final;
import com.peldelia.ext.infra.xsd.node.Constants.Form;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;
import com.peldelia.infra.xsd.impl.node.Occurs;

import javax.xml.namespace.QName;

public class ElementNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -6464600202182499406L;

    public ElementNode() {
        super();
        setQName(Constants.ELEMENT);
        setIdentifier(17);
    }

    /**
     * Kept in this class so visit(this) resolves to the ElementNode overload.
     */
    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }
    
    /** abstract */
    private boolean isAbstract = false;
    /** block */
    private Block block;
    /** default */
    private String defaultValue;
    /** final */
    private Final _final;
    /** fixed */
    private String fixedValue;
    /** form */
    private Form form;
    /** id */
    private String id;
    /** maxOccurs */
    private Occurs maxOccurs = Occurs.getOccurs("1");
    /** minOccurs */
    private Occurs minOccurs = Occurs.getOccurs("1");
    /** name */
    private String name;
    /** nillable */
    private boolean nillable = false;
    /** ref */
    private QName ref;
    /** substitutionGroup */
    private QName substitutionGroup;
    /** type */
    private QName type;

    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean isAbstract) {
        this.isAbstract = isAbstract;
    }

    /**
     * With no block set, copies the root SchemaNode's blockDefault into the field and keeps it, so
     * later changes to that default are not picked up. A null default leaves the field null, so
     * the lookup runs again on the next call. A root that is not a SchemaNode makes the cast throw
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

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Same lazy fallback, taken from the root's finalDefault.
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

    public String getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    /**
     * Falls back to the root's elementFormDefault and caches the result, the same way getBlock
     * does.
     */
    public Form getForm() {
        if (form == null) {
            form = ((SchemaNode) getRoot()).getElementFormDefault();
        }
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Occurs getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(Occurs maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    public Occurs getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(Occurs minOccurs) {
        this.minOccurs = minOccurs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNillable() {
        return nillable;
    }

    public void setNillable(boolean nillable) {
        this.nillable = nillable;
    }

    public QName getRef() {
        return ref;
    }

    public void setRef(QName ref) {
        this.ref = ref;
    }

    public QName getSubstitutionGroup() {
        return substitutionGroup;
    }

    public void setSubstitutionGroup(QName substitutionGroup) {
        this.substitutionGroup = substitutionGroup;
    }

    public QName getType() {
        return type;
    }

    public void setType(QName type) {
        this.type = type;
    }

}
