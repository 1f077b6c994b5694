/*
 * Represents a reference to a named group, either an element group or an attribute group, and
 * presents the referenced group's properties as its own. The constructor records the ref QName,
 * and resolve hands that QName to ResolveHelper.processGroupRef. setRef stores the GroupReference
 * and subscribes to its target changes so that cached results are invalidated. Name, location and
 * properties are read through that reference, so they need setRef to have run first. Content
 * cannot be added or renamed here, and _destory unsubscribes the listener.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.model.IChangeListener;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.model.extended.IPropertyHolder;
import com.peldelia.infra.xsd.impl.model.reference.GroupReference;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeGroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.GroupNode;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * 类GroupRef.java的实现描述：元素组应用
 */
public class GroupRef extends AbstractGroup {

    /**
     * Set only through setRef; getName, getLocation and getProperties dereference it directly.
     */
    private GroupReference       ref;

    /**
     * Kept so that _destory can remove the same listener it registered.
     */
    private IChangeListener      changeListener;

    /**
     * Either an AttributeGroupNode or a GroupNode; only its identifier is consulted, by isElement.
     */
    private IXSDNode             node;

    /**
     * Captured from the node's ref attribute at construction and used only by resolve.
     */
    private QName                refQName;

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#calculate(java.util.List)
     */
    public void calculate(List<IProperty> properties) {
        // Appends wrappers rather than the referenced properties themselves, so each item reports
        // this reference's containing type.
        properties.addAll(getProperties());
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#getName()
     */
    public String getName() {
        return ref.getName();
    }

    /** 
     * 
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#getProperties()
     */
    public List<IProperty> getProperties() {
        // A new list of new wrappers is built on every call, so callers may keep or change it, and
        // wrapper identity differs between calls. For example, a referenced group with three
        // properties yields three fresh GroupPropertyRef objects each time.
        List<IProperty> propertyRefList = new ArrayList<IProperty>(ref.getProperties().size());
        for (IProperty property : ref.getProperties()) {
            propertyRefList.add(new GroupPropertyRef(this, property));
        }
        return propertyRefList;
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#isElement()
     */
    public boolean isElement() {
        // 12 is the identifier of an element group reference node
        return node.getIdentifier() == 12;
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractElement#isRef()
     */
    public boolean isRef() {
        return true;
    }

    /* (non-Javadoc)
    * @see com.peldelia.infra.xsd.impl.model.AbstractElement#getLocation()
    */
    public String getLocation() {
        return ref.getLocation();
    }

    /** 
     * @param ref
     */
    protected void setRef(GroupReference ref) {
        this.ref = ref;
        // Any change of the reference's target invalidates cached results, so results derived from
        // the old target are not reused.
        changeListener = new IChangeListener() {

            /* (non-Javadoc)
             * @see com.peldelia.ext.infra.xsd.model.IChangeListener#targetChanged(java.lang.Object, java.lang.Object)
             */
            public void targetChanged(Object oldTarget, Object newTarget) {
                invalidateCacheResult();
            }

        };
        ref.addChangeListener(changeListener);
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#addPropertyHolder(com.peldelia.infra.xsd.impl.model.extended.IPropertyHolder)
     */
    public void addPropertyHolder(IPropertyHolder holder) {
        // Content comes only from the referenced group, so holders cannot be added to a reference.
        throw new UnsupportedOperationException("");
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#setName(java.lang.String)
     */
    public void setName(String name) {
        // The name is that of the referenced group, so it cannot be set here.
        throw new UnsupportedOperationException("");
    }

    /** 
     * @param node
     * @param namespaces
     */
    public GroupRef(AttributeGroupNode node, NamespacesImpl namespaces) {
        // Both constructors only record the node and its ref QName; nothing is looked up until
        // resolve.
        this.node = node;
        this.namespaces = namespaces;
        this.refQName = node.getRef();
    }

    /** 
     * @param node
     * @param namespaces
     */
    public GroupRef(GroupNode node, NamespacesImpl namespaces) {
        this.node = node;
        this.namespaces = namespaces;
        this.refQName = node.getRef();
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractElement#resolve()
     */
    public void resolve() {
        ResolveHelper.processGroupRef(this, refQName, namespaces);
    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractElement#link()
     */
    public void link() {

    }

    /* (non-Javadoc)
     * @see com.peldelia.infra.xsd.impl.model.AbstractGroup#_destory()
     */
    protected void _destory() {
        // If no listener was registered, ref is left alone. Otherwise the listener is removed from
        // the same reference it was added to.
        if (changeListener != null) {
            ref.removeChangeListener(changeListener);
        }
        // After both fields are cleared, the name, location and property accessors can no longer
        // be used.
        ref = null;
        changeListener = null;
    }

    /**
     * A read-only view of one property of the referenced group, as seen through this reference.
     * Every query is forwarded to the wrapped property except three: the containing type comes
     * from the GroupRef, isGlobal is always false, and isRef is always true.
     */
    private static class GroupPropertyRef implements IProperty {

        private GroupRef  groupRef;

        private IProperty property;

        /** 
         * @param groupRef
         * @param property
         */
        public GroupPropertyRef(GroupRef groupRef, IProperty property) {
            this.groupRef = groupRef;
            this.property = property;
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IElement#isRef()
         */
        public boolean isRef() {
            return true;
        }

        public String getLocation() {
            return property.getLocation();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#getContainingType()
         */
        public IType getContainingType() {
            // The containing type is taken from the GroupRef at call time, so the same referenced
            // property reports a different containing type for each place the group is used.
            return groupRef.getContainingType();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IElement#getURI()
         */
        public String getURI() {
            return property.getURI();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#getDefaultValue()
         */
        public Object getDefaultValue() {
            return property.getDefaultValue();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#getFixedValue()
         */
        public Object getFixedValue() {
            return property.getFixedValue();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#getMaxOccurs()
         */
        public int getMaxOccurs() {
            return property.getMaxOccurs();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#getMinOccurs()
         */
        public int getMinOccurs() {
            return property.getMinOccurs();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IElement#getName()
         */
        public String getName() {
            return property.getName();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#getType()
         */
        public IType getType() {
            return property.getType();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#isElement()
         */
        public boolean isElement() {
            return property.isElement();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IElement#isGlobal()
         */
        public boolean isGlobal() {
            // Reported as false even when the wrapped property is global.
            return false;
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#isMany()
         */
        public boolean isMany() {
            return property.isMany();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#isNullable()
         */
        public boolean isNullable() {
            return property.isNullable();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#isQualified()
         */
        public boolean isQualified() {
            return property.isQualified();
        }

        /* (non-Javadoc)
         * @see com.eos.infra.xsd.model.IProperty#isReadOnly()
         */
        public boolean isReadOnly() {
            return property.isReadOnly();
        }

        public boolean isContainment() {
            return property.isContainment();
        }

    }
}
