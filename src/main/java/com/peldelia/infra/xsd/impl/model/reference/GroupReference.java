/*
 * Stands in for an element or attribute group, identified by namespace URI, name and kind, and
 * bound to the real group on demand. connect() asks the shared NamespacesImpl for the real
 * namespace and takes its group of that name and kind as the target. Every getter other than name,
 * URI and kind goes through getTarget(), which throws XSDException NOT_FOUND_GROUP while unbound.
 * equals and hashCode use only URI, name and kind, so two references to the same group compare
 * equal whether or not they are bound.
 */
package com.peldelia.infra.xsd.impl.model.reference;

import com.eos.infra.xsd.model.IProperty;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.EqualsBuilder;
import com.peldelia.ext.infra.xsd.node.HashCodeBuilder;
import com.peldelia.infra.xsd.impl.model.NamespacesImpl;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedNamespace;
import com.peldelia.infra.xsd.impl.model.extended.IGroup;

import java.util.List;

public class GroupReference extends AbstractReferenceModel<IGroup> implements IGroup {
	private String uri;
	private String name;
	private boolean isElement;
	private NamespacesImpl namespaces;
	
	public NamespacesImpl getNamespaces() {
		return namespaces;
	}

	public void setNamespaces(NamespacesImpl namespaces) {
		this.namespaces = namespaces;
	}

	/**
	 * The namespaces are not set here; connect() dereferences them, so setNamespaces must run
	 * first, as ReferenceFactory does.
	 */
	public GroupReference(String uri, String name, boolean isElement) {
		this.uri = uri;
		this.name = name;
		this.isElement = isElement;
	}
	
	public String getName() {
		return name;
	}

	public List<IProperty> getProperties() {
		return this.getTarget().getProperties();
	}

	public String getURI() {
		return uri;
	}
	
	public boolean isElement(){
		return isElement;
	}
	
	public boolean isRef(){
		return this.getTarget().isRef();
	}
	
	public boolean isWildcard(){
		return this.getTarget().isWildcard();
	}
	
	public boolean isGlobal(){
		return this.getTarget().isGlobal();
	}
	public String getLocation(){
		return this.getTarget().getLocation();
	}
	/**
	 * Zero means "not yet computed"; a hash that really is 0 is simply rebuilt on each call, with
	 * the same result.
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
		if (!(object instanceof GroupReference)) {
			return false;
		}
		GroupReference other = (GroupReference) object;
		return new EqualsBuilder().append(getURI(), other.getURI())
				.append(getName(), other.getName())
				.append(isElement(),other.isElement())
				.isEquals();
	}
	@Override
	public void connect() {
		IExtendedNamespace namespace = this.namespaces.getNamespaceTruth(uri);
		if(namespace != null){
			// The real namespace may have no such group, in which case the target becomes null; if
			// the namespace itself is missing, the current target is left untouched.
			setTarget(namespace.getGroup(name, isElement));									
		}		
	}
	@Override
	void notFoundTarget() {
		throw new XSDException("NOT_FOUND_GROUP",new String[]{isElement()?"element":"attribute",getName(),getURI()});
	}
}
