/*
 * Keeps the source and language attributes of a documentation element as strings that stay null
 * until set; accept sends it to the DocumentationNode overload of the visitor.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

/**
 * Node for documentation; its text is not kept.
 */
public class DocumentationNode extends AbstractXSDNode implements IXSDNode {

    private static final long serialVersionUID = 5256872451442786962L;

    public DocumentationNode() {
        super();
        setQName(Constants.DOCUMENTATION);
        setIdentifier(28);
    }

    @Override
    public void accept(IXSDNodeVisitor visitor) {
        visitor.visit(this);
    }

    /** source */
    private String source;
    /** xml:lang */
    private String lang;

    /**
     * source is returned exactly as stored, with no check that it is a URI.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
