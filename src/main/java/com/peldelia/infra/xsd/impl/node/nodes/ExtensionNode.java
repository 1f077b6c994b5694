/*
 * Holds an id and a base type name for one schema node, tagged at construction with
 * Constants.EXTENSION and a fixed identifier, and dispatched to visitors through accept.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import javax.xml.namespace.QName;

public class ExtensionNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -1623129926004648337L;

    public ExtensionNode() {
        super();
        setQName(Constants.EXTENSION);
        setIdentifier(9);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** base */
    private QName base;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the base exactly as set, or null when none was; nothing here resolves the QName to a
     * type node.
     */
    public QName getBase() {
        return base;
    }

    public void setBase(QName base) {
        this.base = base;
    }
}
