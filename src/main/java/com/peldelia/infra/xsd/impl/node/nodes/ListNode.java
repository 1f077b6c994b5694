/*
 * Holds an id and an item type name for one schema node, tagged with Constants.LIST and a fixed
 * identifier at construction, and passed to visitors through accept.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import javax.xml.namespace.QName;

public class ListNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -6470199304276488752L;

    public ListNode() {
        super();
        setQName(Constants.LIST);
        setIdentifier(5);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** itemType */
    private QName itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the item type only as a QName reference, or null if it was never set; nothing here
     * resolves it.
     */
    public QName getItemType() {
        return itemType;
    }

    public void setItemType(QName itemType) {
        this.itemType = itemType;
    }
}
