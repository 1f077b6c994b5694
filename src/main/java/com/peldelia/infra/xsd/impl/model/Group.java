/*
 * Models a model group that carries its own content (xs:group without ref) and collects that
 * content into property holders. resolve copies name, namespace, occurrence bounds and location
 * from the GroupNode, then walks the children with a visitor. A wildcard only sets a flag, each
 * element becomes a resolved property, and each nested group becomes a resolved child group.
 * Sequence, all and choice compositors are handed to traverse instead of becoming holders. Holders
 * are added in child order, and each is resolved before it is added.
 */
package com.peldelia.infra.xsd.impl.model;

import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.nodes.AllNode;
import com.peldelia.infra.xsd.impl.node.nodes.AnyNode;
import com.peldelia.infra.xsd.impl.node.nodes.ChoiceNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;
import com.peldelia.infra.xsd.impl.node.nodes.GroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.SequenceNode;

/**
 * 类Group.java的实现描述：元素组
 */
public class Group extends AbstractGroup {

    /**
     * Occurrence bounds are kept in this class itself. resolve fills them from the node, and they
     * stay 0 until then.
     */
    private int        minOccurs;

    private int        maxOccurs;

    private GroupNode  node;

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#isElement()
     */
    public boolean isElement() {
        // Always true, since this class is built only from a GroupNode.
        return true;
    }

    /* (non-Javadoc)
     * @see com.eos.infra.xsd.model.IProperty#getMaxOccurs()
     */
    public int getMaxOccurs() {
        return maxOccurs;
    }

    /** 
     * @param maxOccurs
     */
    public void setMaxOccurs(int maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    /* (non-Javadoc)
     * @see com.eos.infra.xsd.model.IProperty#getMinOccurs()
     */
    public int getMinOccurs() {
        return minOccurs;
    }

    /** 
     * @param minOccurs
     */
    public void setMinOccurs(int minOccurs) {
        this.minOccurs = minOccurs;
    }

    /** 
     * @param node
     * @param namespaces
     */
    public Group(GroupNode node, NamespacesImpl namespaces) {
        // Nothing is read from the node here, so name, bounds and content stay empty until resolve
        // runs.
        this.node = node;
        this.namespaces = namespaces;
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractElement#resolve()
     */
    public void resolve() {
        // name
        setName(node.getName());
        // targetNamespace
        setURI(((SchemaNode) node.getRoot()).getTargetNamespace());
        // isGlobal
        setGlobal(node.getParent().getIdentifier() == 0);
        // minOccurs
        setMinOccurs(node.getMinOccurs().intValue());
        // maxOccurs
        setMaxOccurs(node.getMaxOccurs().intValue());

        // location
        setLocation(((SchemaNode) node.getRoot()).getLocation());

        final AbstractVisitor visitor = new AbstractVisitor() {

            /* (non-Javadoc)
               * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.AnyNode)
               */
            public void visit(AnyNode node) {
                // Only the flag is recorded for a wildcard; no holder is added for it.
                setWildcard(true);
            }

            /* (non-Javadoc)
             * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.ElementNode)
             */
            public void visit(ElementNode node) {
                // A property inside the group gets the group's containing type as its owner rather
                // than the group. The owner is set before resolve and before the property is
                // added.
                AbstractProperty property = ModelFactory.createProperty(node,
                    namespaces);
                property.setContainingType(getContainingType());
                property.resolve();
                addPropertyHolder(property);
            }

            /* (non-Javadoc)
             * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.GroupNode)
             */
            public void visit(GroupNode node) {
                AbstractGroup group = ModelFactory.createGroup(node, namespaces);
                // A nested group points back to this group as its container instead of receiving a
                // containing type.
                group.setContainer(Group.this);
                group.resolve();
                addPropertyHolder(group);
            }

            /* (non-Javadoc)
               * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.SequenceNode)
               */
            public void visit(SequenceNode node) {
                // Compositors add no holder of their own; their node is handed to traverse
                // instead.
                traverse(node);
            }

            /* (non-Javadoc)
             * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.AllNode)
             */
            public void visit(AllNode node) {
                traverse(node);
            }

            /* (non-Javadoc)
             * @see com.peldelia.infra.xsd.impl.model.AbstractVisitor#visit(com.peldelia.infra.xsd.impl.node.nodes.ChoiceNode)
             */
            public void visit(ChoiceNode node) {
                traverse(node);
            }

        };
        // children
        if (node.hasChildren()) {
            // Children are visited in document order, which fixes the order in which holders are
            // added.
            for (IXSDNode child : node.getChildren()) {
                child.accept(visitor);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractElement#link()
     */
    public void link() {

    }
}
