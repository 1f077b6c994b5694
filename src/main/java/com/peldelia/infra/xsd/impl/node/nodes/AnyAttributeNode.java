/*
 * Holds the id, namespace and processContents setting of one schema node, tagged at construction
 * with Constants.ANY_ATTRIBUTE and a fixed identifier, and handed to visitors through accept.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.Constants.ProcessContents;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class AnyAttributeNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 2836106818663947396L;

    public AnyAttributeNode() {
        super();
        setQName(Constants.ANY_ATTRIBUTE);
        setIdentifier(20);
    }

    /**
     * Kept in this class so the call binds to the visitor's AnyAttributeNode overload, chosen by
     * the static type of this.
     */
    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** id */
    private String id;
    /** namespace */
    private String namespace;
    /** processContents */
    private ProcessContents processContents = ProcessContents.STRICT;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public ProcessContents getProcessContents() {
        return processContents;
    }

    public void setProcessContents(ProcessContents processContents) {
        this.processContents = processContents;
    }

}
