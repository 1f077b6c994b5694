/*
 * Per-URI registry of shared references, with separate maps for global elements, global
 * attributes, element groups, attribute groups and types, each keyed by local name.
 * ReferenceFactory registers references here so that each name and kind maps to one reference
 * object. Adding a different object under a name already taken throws
 * DuplicateDefinitionException. This reference stores no target: getTarget() asks NamespacesImpl
 * for the real namespace on every call, and link, resolve, connect and unconnect do nothing. Each
 * delete method removes a reference, calls destory on it, then forwards the deletion to the real
 * namespace when one exists.
 */
package com.peldelia.infra.xsd.impl.model.reference;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.DuplicateDefinitionException;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.model.INamespace;
import com.peldelia.infra.xsd.impl.model.NamespacesImpl;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedNamespace;
import com.peldelia.infra.xsd.impl.model.extended.IModel;

import java.util.HashMap;
import java.util.Map;

public class NamespaceReference extends AbstractReferenceModel<IExtendedNamespace> implements INamespace,IModel {

	private static final long serialVersionUID = 5852620422373389403L;

	private Map<String, PropertyReference> globalElements = new HashMap<String,PropertyReference>();
	private Map<String, PropertyReference> globalAttrs = new HashMap<String,PropertyReference>();
	private Map<String, GroupReference> globalGroups = new HashMap<String,GroupReference>();
	private Map<String, GroupReference> globalAttrGroups = new HashMap<String,GroupReference>();
	private Map<String, TypeReference> types = new HashMap<String,TypeReference>();

	private String uri;
	private NamespacesImpl namespaces;

	/**
	 * Unbinds every reference in all five maps but leaves the entries registered, so the same
	 * reference objects stay in use.
	 */
	public void deleted() {
		for (PropertyReference property : globalElements.values()) {
			property.unconnect();
		}
		for (PropertyReference property : globalAttrs.values()) {
			property.unconnect();
		}
		for (GroupReference group : globalGroups.values()) {
			group.unconnect();
		}
		for (GroupReference group : globalAttrGroups.values()) {
			group.unconnect();
		}
		for (TypeReference type : types.values()) {
			type.unconnect();
		}
	}

	public NamespaceReference(String uri) {
		this.uri = uri;
	}
	
	public String getURI() {
		return uri;
	}

	public void setNamespaces(NamespacesImpl namespaces) {
		this.namespaces = namespaces;
	}

	/**
	 * Fails with NOT_FOUND_TYPE unless a reference with this name was already registered, so a
	 * type must be referenced or declared before a class can be mapped to it.
	 */
	public void addClassTypeMapping(Class clazz, String typeName) {
		TypeReference reference = types.get(typeName);
		if (reference == null) {
			throw new XSDException("NOT_FOUND_TYPE",new Object[]{typeName,getURI()});
		} 
		reference.setMappingJavaClass(clazz);		
	}

	public void addGroup(GroupReference group) {
		GroupReference old = null;
		if(group.isElement()){
			// put replaces before the duplicate check, so when the exception is thrown the map
			// already holds the new group; adding the same instance again passes the check.
			old = globalGroups.put(group.getName(), group);
		}else{
			old = globalAttrGroups.put(group.getName(), group);
		}
		if(old != null && old != group){
			throw new DuplicateDefinitionException("DUPLICATE_GROUP",new Object[]{
				group.isElement()?"element":"attribute",group.getName(),getURI(),old.getLocation()
			});
		}
	}

	public void addProperty(PropertyReference property) {
		PropertyReference old = null;
		if(property.isElement()){
			old = globalElements.put(property.getName(), property);
		}else{
			old = globalAttrs.put(property.getName(), property);
		}
		if(old != null && old != property){
			throw new DuplicateDefinitionException("DUPLICATE_PROPERTY",new Object[]{
				property.isElement()?"element":"attribute",property.getName(),getURI(),old.getLocation()
			});
		}
	}

	public void addType(TypeReference type) {
		// Same rule as for groups: re-adding the identical reference is accepted, while a
		// different reference with the same name throws.
		TypeReference old = types.put(type.getName(), type);
		if(old != null && old != type){
			throw new DuplicateDefinitionException("DUPLICATE_TYPE",new Object[]{
				type.getName(),getURI(),old.getLocation()
			});
		}
	}

	public GroupReference getGroup(String name, boolean isElement) {
		if(isElement){
			return globalGroups.get(name);
		}else{
			return globalAttrGroups.get(name);
		}		
	}

	public PropertyReference getProperty(String name, boolean isElement) {
		if(isElement){
			return globalElements.get(name);
		}else{
			return globalAttrs.get(name);
		}
	}

	public TypeReference getType(String name) {
		return types.get(name);
	}

	/**
	 * Returns the registered references, not the real properties, in HashMap order, which is
	 * unspecified.
	 */
	public IProperty[] listProperties(boolean isElement) {
		if(isElement){
			return globalElements.values().toArray(new IProperty[globalElements.size()]);
		}else{
			return globalAttrs.values().toArray(new IProperty[globalAttrs.size()]);
		}
	}

	public IType[] listTypes() {
		return types.values().toArray(new IType[types.size()]);
	}
	public void destory() {
		deleted();
	}
	
	/**
	 * Overrides the stored-target lookup, so it never calls notFoundTarget; it returns null when
	 * NamespacesImpl has no real namespace for this URI, and it needs setNamespaces to have been
	 * called.
	 */
	public IExtendedNamespace getTarget(){
		return this.namespaces.getNamespaceTruth(uri);
	}
	
	@Override
	public void link() {}
	
	@Override
	public void resolve(){}
	
	public void connect() {	}
	
	public void unconnect(){}
	
	@Override
	void notFoundTarget() {}
	/**
	 * An unknown name returns at once, without forwarding the delete to the real namespace.
	 */
	public void deleteType(String typeName) {
		TypeReference reference = types.remove(typeName);	
		if(reference == null){
			return ;
		}
		// The reference is torn down before the real namespace is told, so its listeners see the
		// change first.
		reference.destory();
		
		IExtendedNamespace ns = getTarget();
		if(ns != null){
			ns.deleteType(typeName);
		}		
	}
	public void deleteProperty(String propertyName, boolean isElement) {
		PropertyReference reference = null;
		if(isElement){
			reference = globalElements.remove(propertyName);
		}else{
			reference = globalAttrs.remove(propertyName);
		}
		if(reference == null) {
			return ;
		}
		reference.destory();
		
		IExtendedNamespace ns = getTarget();
		if(ns != null){
			ns.deleteProperty(propertyName, isElement);
		}	
	}
	public void deleteGroup(String groupName, boolean isElement) {
		GroupReference reference = null;
		if(isElement){
			reference = globalGroups.remove(groupName);
		}else{
			reference = globalAttrGroups.remove(groupName);
		}
		if(reference == null) {
			return ;
		}
		reference.destory();
		
		
		IExtendedNamespace ns = getTarget();
		if(ns != null){
			ns.deleteGroup(groupName, isElement);
		}	
		
	}
}
