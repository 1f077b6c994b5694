/*
 * Holds the attributes of one schema node: id, namespace, processContents and a pair of occurrence
 * bounds. The constructor tags it with Constants.ANY and a fixed identifier, and accept hands it
 * to the matching visitor overload. Every field is a plain value with a getter and a setter and no
 * checks between them.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.Constants.ProcessContents;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;
import com.peldelia.infra.xsd.impl.node.Occurs;

public class AnyNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = -1919021755007639686L;

    public AnyNode() {
        super();
        setQName(Constants.ANY);
        setIdentifier(21);
    }
    
    /**
     * Must stay in this class: visit(this) is resolved by the static type AnyNode, which selects
     * the right visitor overload.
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
    /** minOccurs */
    private Occurs minOccurs = Occurs.getOccurs("1");
    /** maxOccurs */
    private Occurs maxOccurs = Occurs.getOccurs("1");
    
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

    public Occurs getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(Occurs minOccurs) {
        this.minOccurs = minOccurs;
    }

    public Occurs getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(Occurs maxOccurs) {
        this.maxOccurs = maxOccurs;
    }
}
