package com.peldelia.infra.xsd.impl.model;

import com.peldelia.infra.xsd.impl.model.extended.IModel;

/**
 * The name, URI, location and global flag shared by properties, groups and types, with the model
 * hooks. resolve builds the element from its schema node; destory lets refs release their
 * reference through _destory.
 */
public abstract class AbstractElement implements IModel {

	private static final long serialVersionUID = -2290150406734113002L;

	private String name;

	private String uri;

	private String location;

	private boolean global;

	/**
	 * Assigned by the constructor of each subclass.
	 */
	protected NamespacesImpl namespaces;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isGlobal() {
		return global;
	}

	public void setGlobal(boolean global) {
		this.global = global;
	}

	/**
	 * True only for the refs, which stand for a global definition.
	 */
	public boolean isRef() {
		return false;
	}

	public void destory() {
		_destory();
	}

	protected void _destory() {
	}

	public void invalidateCacheResult() {
	}
}
