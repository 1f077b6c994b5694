/*
 * Holds what an attribute declaration or reference carries: default and fixed text, form, id,
 * name, ref and type. Every field except use starts null and is filled through the setters; form
 * is the only one computed on read, and that read needs the node to be attached beneath a
 * SchemaNode root.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.Constants.Form;
import com.peldelia.ext.infra.xsd.node.Constants.Use;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import javax.xml.namespace.QName;

/**
 * Node whose use starts as OPTIONAL, the XSD default; form falls back to the schema's
 * attributeFormDefault.
 */
public class AttributeNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 6134864497937844080L;

    public AttributeNode() {
        super();
        setQName(Constants.ATTRIBUTE);
        setIdentifier(18);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** default */
    private String defaultValue;
    /** fixed */
    private String fixedValue;
    /** form */
    private Form form;
    /** id */
    private String id;
    /** name */
    private String name;
    /** ref */
    private QName ref;
    /** type */
    private QName type;
    /** use */
    private Use use = Use.OPTIONAL;

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * defaultValue and fixedValue are independent raw strings; setting one does not clear the
     * other.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public Form getForm() {
        // Falls back to the schema's attributeFormDefault, as ElementNode does with
        // elementFormDefault.
        if (form == null) {
            // The value found is stored in form, so the lookup happens once and later changes to
            // the schema's default are not seen; if that default is itself null, each call repeats
            // the lookup. A root that is not a SchemaNode throws ClassCastException, and a null
            // from getRoot leads to NullPointerException.
            form = ((SchemaNode) getRoot()).getAttributeFormDefault();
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QName getRef() {
        return ref;
    }

    public void setRef(QName ref) {
        this.ref = ref;
    }

    public QName getType() {
        return type;
    }

    public void setType(QName type) {
        this.type = type;
    }

    public Use getUse() {
        return use;
    }

    public void setUse(Use use) {
        this.use = use;
    }

}
