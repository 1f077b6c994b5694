package com.peldelia.infra.xsd.impl.model.reference;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.EqualsBuilder;
import com.peldelia.ext.infra.xsd.node.HashCodeBuilder;
import com.peldelia.infra.xsd.impl.model.NamespacesImpl;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedNamespace;

public class PropertyReference extends AbstractReferenceModel<IProperty> implements IProperty {
	private String uri;
	private String name;
	private boolean isElement;
	private NamespacesImpl namespaces;
	/**
	 * The namespaces are left unset; connect() dereferences them, so setNamespaces must be called
	 * before linking, which ReferenceFactory does.
	 */
	public PropertyReference(String uri, String name, boolean isElement) {
		this.uri = uri;
		this.name = name;
		this.isElement = isElement;
	}
	
	public NamespacesImpl getNamespaces() {
		return namespaces;
	}

	public void setNamespaces(NamespacesImpl namespaces) {
		this.namespaces = namespaces;
	}
	public IType getContainingType() {
		return this.getTarget().getContainingType();
	}

	public Object getDefaultValue() {
		return this.getTarget().getDefaultValue();
	}

	public Object getFixedValue() {
		return this.getTarget().getFixedValue();
	}

	public int getMaxOccurs() {
		return this.getTarget().getMaxOccurs();
	}

	public int getMinOccurs() {
		return this.getTarget().getMinOccurs();
	}

	public String getName() {
		return name;
	}

	public IType getType() {
		return this.getTarget().getType() ;
	}

	public String getURI() {
		return uri;
	}

	public boolean isElement() {
		return isElement;
	}
	
	public boolean isGlobal() {
		return this.getTarget().isGlobal();
	}

	public boolean isMany() {
		return this.getTarget().isMany();
	}

	public boolean isNullable() {
		return this.getTarget().isNullable();
	}

	public boolean isQualified() {
		return this.getTarget().isQualified();
	}

	public boolean isReadOnly() {
		return this.getTarget().isReadOnly();
	}

	public boolean isContainment() {
		return this.getTarget().isContainment();
	}
	
	public String  getLocation(){
		return this.getTarget().getLocation();
	}
	/**
	 * Cached lazily, with 0 meaning "not computed", which is sound because URI, name and kind
	 * never change after construction.
	 */
	int hashCode = 0;
	@Override
	public int hashCode() {
		if(hashCode == 0){
			hashCode = new HashCodeBuilder().append(getURI())
					.append(getName()).append(isElement())
					.toHashCode();
		}
		return hashCode;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (!(object instanceof PropertyReference)) {
			return false;
		}
		PropertyReference other = (PropertyReference) object;
		return new EqualsBuilder().append(getURI(), other.getURI())
				.append(getName(), other.getName())
				.append(isElement(),other.isElement())
				.isEquals();
	}
	@Override
	void notFoundTarget() {
		// The message arguments are the kind word, the name and the URI, e.g. {"attribute", "id",
		// "urn:example"}.
		throw new XSDException("NOT_FOUND_PROPERTY",new String[]{isElement()?"element":"attribute",getName(),getURI()});
	}

	@Override
	public void connect() {
		IExtendedNamespace namespace = this.namespaces.getNamespaceTruth(uri);
		if(namespace != null){
			// A property missing from the real namespace leaves the target null, so the next
			// delegating getter throws NOT_FOUND_PROPERTY.
			setTarget(namespace.getProperty(name, isElement));									
		}		
	}
}
