/*
 * Stands in for a schema type known only by namespace URI and name until connect() finds the real
 * type. The URI and name are answered locally, and every other IType query, plus
 * setMappingJavaClass, is forwarded to getTarget() from AbstractReferenceModel. setNamespaces must
 * come before connect(), which reads the namespaces field without a null check. Equality and
 * hashing use only URI and name, so two references to the same type match as map keys whether or
 * not they are connected.
 */
package com.peldelia.infra.xsd.impl.model.reference;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.EqualsBuilder;
import com.peldelia.ext.infra.xsd.node.HashCodeBuilder;
import com.peldelia.infra.xsd.impl.model.NamespacesImpl;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedNamespace;

import java.util.List;

public class TypeReference extends AbstractReferenceModel<IType> implements IType {

	private String uri;

	private String name;

	/**
	 * Namespace registry read by connect(); it stays null until setNamespaces is called.
	 */
	private NamespacesImpl namespaces;

	public TypeReference(String uri, String name) {
		this.uri = uri;
		this.name = name;
	}

	public NamespacesImpl getNamespaces() {
		return namespaces;
	}

	public void setNamespaces(NamespacesImpl namespaces) {
		this.namespaces = namespaces;
	}

	public List<IProperty> getAllProperties() {
		return getTarget().getAllProperties();
	}

	public IType getBaseType() {
		return getTarget().getBaseType();
	}

	public List<IProperty> getDeclaredProperties() {
		return getTarget().getDeclaredProperties();
	}

	public Class getMappingJavaClass() {
		return getTarget().getMappingJavaClass();
	}

	public String getName() {
		return name;
	}

	public IProperty getProperty(String name) {
		return getTarget().getProperty(name);
	}

	public String getURI() {
		return uri;
	}

	public boolean isAbstract() {
		return getTarget().isAbstract();
	}

	public boolean isAnonymous() {
		return getTarget().isAnonymous();
	}

	public boolean isAttrWildcard() {
		return getTarget().isAttrWildcard();
	}

	public boolean isComplexType() {
		return getTarget().isComplexType();
	}

	public boolean isDataType() {
		return getTarget().isDataType();
	}

	public boolean isElementWildcard() {
		return getTarget().isElementWildcard();
	}

	public boolean isList() {
		return getTarget().isList();
	}

	public boolean isArray() {
		return getTarget().isArray();
	}

	public boolean isSimpleType() {
		return getTarget().isSimpleType();
	}

	public IType getItemType() {
		return getTarget().getItemType();
	}

	public void setMappingJavaClass(Class clazz) {
		getTarget().setMappingJavaClass(clazz);
	}

	public String getLocation() {
		return getTarget().getLocation();
	}

	/**
	 * Cached hash, where 0 means not yet computed; a URI and name whose hash really is 0 are
	 * recomputed on each call, which gives the same result each time since both fields are only
	 * set in the constructor.
	 */
	int hashCode = 0;

	public int hashCode() {
		if (hashCode == 0) {
			hashCode = new HashCodeBuilder().append(getURI()).append(getName()).toHashCode();
		}
		return hashCode;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (!(object instanceof TypeReference)) {
			return false;
		}
		TypeReference other = (TypeReference) object;
		return new EqualsBuilder().append(getURI(), other.getURI()).append(getName(), other.getName())
				.isEquals();
	}

	/**
	 * Looks up the namespace for uri and asks it for the type called name; when no namespace is
	 * registered for the URI, the target is left as it was.
	 */
	public void connect() {
		IExtendedNamespace namespace = namespaces.getNamespaceTruth(uri);
		if (namespace != null) {
			setTarget(namespace.getType(name));
		}
	}

	/**
	 * Reports an unresolved reference with the NOT_FOUND_TYPE key and the arguments name then URI.
	 */
	@Override
	void notFoundTarget() {
		throw new XSDException("NOT_FOUND_TYPE", new String[] { getName(), getURI() });
	}

}
