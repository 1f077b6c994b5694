/*
 * Get-or-create entry point for references. Each method first makes sure a NamespaceReference
 * exists for the URI and returns the reference already registered there under the same name and
 * kind. Otherwise it builds a new reference, gives it the shared NamespacesImpl and registers it.
 * The overloads that take a real group, property or type also bind the returned reference to that
 * object, which fires its change listeners. The result is one shared reference per URI, name and
 * kind, so every holder of a name sees the same target.
 */
package com.peldelia.infra.xsd.impl.model.reference;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.infra.xsd.impl.model.NamespacesImpl;
import com.peldelia.infra.xsd.impl.model.extended.IGroup;

public class ReferenceFactory {
	public static GroupReference createGroupReference(String uri,String name,boolean isElement,NamespacesImpl namespaces){
		NamespaceReference nsReference = namespaces.createReferenceIfAbsent(uri);
		GroupReference existed = nsReference.getGroup(name, isElement);
		if(existed != null){
			return existed;
		}
		GroupReference groupReference = new GroupReference(uri,name,isElement);
		groupReference.setNamespaces(namespaces);
		// The lookup just above found nothing under this name and kind, so registering here cannot
		// hit the duplicate check.
		nsReference.addGroup(groupReference);
		return groupReference;
	}
	
	public static GroupReference createGroupReference(IGroup group,NamespacesImpl namespaces){
		GroupReference reference = createGroupReference(group.getURI(),group.getName(),group.isElement(),namespaces);
		// setTarget replaces any earlier target, so every holder of this shared reference now sees
		// the given group.
		reference.setTarget(group);	
		return reference;
	}
	public static PropertyReference createPropertyReference(String uri,String name,boolean isElement,NamespacesImpl namespaces){
		NamespaceReference nsReference = namespaces.createReferenceIfAbsent(uri);
		PropertyReference existed = nsReference.getProperty(name, isElement);
		if(existed != null){
			return existed;
		}
		PropertyReference propertyReference = new PropertyReference(uri,name,isElement);
		propertyReference.setNamespaces(namespaces);
		nsReference.addProperty(propertyReference);
		return propertyReference;
	}
	public static PropertyReference createPropertyReference(IProperty property,NamespacesImpl namespaces){	
		PropertyReference reference = createPropertyReference(property.getURI(),property.getName(),property.isElement(),namespaces);
		// As with groups, an existing reference is rebound to the given property, and its
		// listeners are told of the change.
		reference.setTarget(property);	
		return reference;	
	}
	public static TypeReference createTypeReference(String uri,String name,NamespacesImpl namespaces){
		NamespaceReference nsReference = namespaces.createReferenceIfAbsent(uri);
		TypeReference existed = nsReference.getType(name);
		if(existed != null){
			return existed;
		}
		TypeReference typeReference = new TypeReference(uri,name);
		typeReference.setNamespaces(namespaces);
		nsReference.addType(typeReference);
		return typeReference;
	}
	public static TypeReference createTypeReference(IType type,NamespacesImpl namespaces){
		TypeReference reference = createTypeReference(type.getURI(),type.getName(),namespaces);
		// Binding happens after registration, so a reference created moments ago and one found
		// already registered are both bound the same way.
		reference.setTarget(type);	
		return reference;	
	}
	
}
