/*
 * Static helpers used during resolve to connect models to their references. processAnonymousType
 * gives an inline type a name derived from its property, resolves it, points the property at a
 * type reference and registers the type in its namespace. processGroupRef and processPropertyRef
 * split a QName into URI and local part, get a reference from ReferenceFactory and hand it to the
 * model.
 */
package com.peldelia.infra.xsd.impl.model;

import com.peldelia.infra.xsd.impl.model.reference.GroupReference;
import com.peldelia.infra.xsd.impl.model.reference.PropertyReference;
import com.peldelia.infra.xsd.impl.model.reference.ReferenceFactory;

import javax.xml.namespace.QName;

public class ResolveHelper {

	public ResolveHelper() {
		super();
	}

	public static void processAnonymousType(AbstractProperty property,
			AbstractType type, NamespacesImpl namespaces) {
		type.setAnonymous(true);
		String typeName = property.getName();
		// Nested names are qualified by the containing type: property item inside type Order gives
		// Order$item. Without a containing type the name is just item.
		if (property.getContainingType() != null) {
			typeName = property.getContainingType().getName() + "$"
					+ property.getName();
		}
		type.setName(typeName);
		type.resolve();
		property.setType(ReferenceFactory.createTypeReference(
				type, namespaces));
		// The namespace for the type's URI must already exist, since the result is used without a
		// null check. A second anonymous type with the same derived name raises
		// DuplicateDefinitionException.
		namespaces.getNamespaceTruth(type.getURI()).addType(type);
	}

	public static void processGroupRef(GroupRef group, QName refQName,
			NamespacesImpl namespaces) {
		String ref_uri = refQName.getNamespaceURI();
		String ref_name = refQName.getLocalPart();

		// group.isElement selects between element groups and attribute groups.
		GroupReference groupReference = ReferenceFactory.createGroupReference(
				ref_uri, ref_name, group.isElement(), namespaces);

		group.setRef(groupReference);
	}

	public static void processPropertyRef(PropertyRef property,
			QName refQName, NamespacesImpl namespaces) {
		String ref_uri = refQName.getNamespaceURI();
		String ref_name = refQName.getLocalPart();

		PropertyReference propertyReference = ReferenceFactory
				.createPropertyReference(ref_uri, ref_name,
						property.isElement(), namespaces);

		property.setRef(propertyReference);
	}

}
