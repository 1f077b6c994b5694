/*
 * Builds data objects for types looked up in INamespaces.DEFAULT, either by URI and name or by
 * mapped Java class, or from a Type given directly. The first two look the type up and then pass
 * it to create(Type), which wraps it in a new ExtendedDataObjectImpl.
 */
package com.peldelia.ext.data.sdo.impl;

import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.data.sdo.ExtendedDataObjectImpl;
import com.peldelia.ext.data.sdo.ExtendedTypeImpl;
import com.peldelia.ext.infra.xsd.model.INamespace;
import com.peldelia.ext.infra.xsd.model.INamespaces;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;

/**
 * Creates data objects of the types loaded in INamespaces.DEFAULT.
 */
public class DataFactoryImpl implements DataFactory {

	public DataObject create(String uri, String typeName) {
		Type type = ExtendedTypeImpl.getType(uri, typeName);
		// An unknown URI or name fails here instead of yielding null.
		if (type == null) {
			throw new IllegalArgumentException("type '" + uri + "#" + typeName + "' not found");
		}
		return create(type);
	}

	/**
	 * A data object of the type the class is mapped to.
	 */
	public DataObject create(Class interfaceClass) {
		// The first type whose mapped class is the very same Class object wins, in the order the
		// namespaces and their types are listed.
		for (INamespace namespace : INamespaces.DEFAULT.list()) {
			for (IType type : namespace.listTypes()) {
				if (type.getMappingJavaClass() == interfaceClass) {
					return create(ExtendedTypeImpl.getType(type));
				}
			}
		}
		throw new IllegalArgumentException("no type is mapped to " + interfaceClass.getName());
	}

	public DataObject create(Type type) {
		// The type is not checked here; it is wrapped as given.
		return new ExtendedDataObjectImpl(type);
	}
}
