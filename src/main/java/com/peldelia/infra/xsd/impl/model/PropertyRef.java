/*
 * A local element or attribute that refers to a global declaration by QName. The constructors
 * record the node and the ref QName and set occurrence bounds. resolve has ResolveHelper obtain a
 * PropertyReference, which setRef stores and listens to, so a change of target invalidates cached
 * results. Most getters forward to that reference, so they work only after resolve and before
 * destruction.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.model.IChangeListener;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.model.reference.PropertyReference;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * 属性引用
 * 
 */
public class PropertyRef extends AbstractProperty {

	private PropertyReference ref;
	private IChangeListener changeListener;
	private IXSDNode node;
	private QName refQName;
	
	/**
	 * Each call adds a new listener, and only the last one is kept for removal in _destory.
	 */
	protected void setRef(PropertyReference ref) {
		this.ref = ref;
		this.changeListener = new IChangeListener() {

			@Override
			public void targetChanged(Object oldTarget, Object newTarget) {
				PropertyRef.this.invalidateCacheResult();
			}
		};
		ref.addChangeListener(changeListener);
	}

	/**
	 * A ref contributes exactly itself to a flattened property list.
	 */
	public void calculate(List<IProperty> properties) {
		properties.add(this);
	}

	public Object getDefaultValue() {
		return ref.getDefaultValue();
	}

	public Object getFixedValue() {
		return ref.getFixedValue();
	}

	public String getName() {
		return ref.getName();
	}

	public String getURI() {
		return ref.getURI();
	}

	public IType getType() {
		return ref.getType();
	}

	public boolean isGlobal() {
		return false;
	}

	public boolean isNullable() {
		return ref.isNullable();
	}

	public boolean isQualified() {
		return ref.isQualified();
	}

	public boolean isReadOnly() {
		return ref.isReadOnly();
	}

	public boolean isRef() {
		return true;
	}

	public String getLocation() {
		return ref.getLocation();
	}

	public void setName(String name) {
		// The name always comes from the referenced declaration, so it cannot be changed here.
		throw new UnsupportedOperationException("");
	}

	public boolean isElement() {
		// 17 is the identifier of an element node
		return node.getIdentifier() == 17;
	}

	public boolean isContainment() {
		return ref.isContainment();
	}

	public PropertyRef(AttributeNode node, NamespacesImpl namespaces) {
		this.node = node;
		this.namespaces = namespaces;
		refQName = node.getRef();
		// OPTIONAL gives 0..1. PROHIBITED gives 0..0 and marks it read-only. REQUIRED sets only
		// the minimum to 1 and leaves the maximum as it was.
		switch (node.getUse()) {
		case OPTIONAL:
			this.setMinOccurs(0);
			this.setMaxOccurs(1);
			break;
		case PROHIBITED:
			this.setMaxOccurs(0);
			this.setMinOccurs(0);
			this.setReadOnly(true);
			break;
		case REQUIRED:
			this.setMinOccurs(1);
			break;
		}
	}

	public PropertyRef(ElementNode node, NamespacesImpl namespaces) {
		this.node = node;
		this.namespaces = namespaces;
		refQName = node.getRef();
		// Element bounds are copied as int from the node's maxOccurs and minOccurs.
		this.setMaxOccurs(node.getMaxOccurs().intValue());
		this.setMinOccurs(node.getMinOccurs().intValue());
	}
	
	public void resolve() {
		ResolveHelper.processPropertyRef(this, refQName, namespaces);
	}

	public void link() {
	}

	/**
	 * Removing the listener stops the reference from calling back into a destroyed object. After
	 * ref is nulled, the forwarding getters cannot be used.
	 */
	protected void _destory() {
		//取消监听
		if(changeListener != null){
			ref.removeChangeListener(changeListener);
		}
		ref = null;
		changeListener = null;
	}

}
