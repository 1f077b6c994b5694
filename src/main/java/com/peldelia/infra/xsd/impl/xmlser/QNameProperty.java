/*
 * Adapts a QName and an IType to IProperty: name and URI come from the QName, the type is the
 * given one, and every other method returns a constant.
 */
package com.peldelia.infra.xsd.impl.xmlser;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;

import javax.xml.namespace.QName;

/**
 * A root element that no global element declares, known only by its name and type. It is a
 * global, qualified, nillable single element.
 */
public class QNameProperty implements IProperty {

	private QName name;

	private IType type;

	public QNameProperty(QName name, IType type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name.getLocalPart();
	}

	/**
	 * When passed to MarshallingContext.marshal, this URI is always used for the start element, as
	 * isQualified and isGlobal are both true; a QName made without a namespace gives the empty
	 * string.
	 */
	public String getURI() {
		return name.getNamespaceURI();
	}

	public String getLocation() {
		return null;
	}

	public IType getType() {
		return type;
	}

	public IType getContainingType() {
		return null;
	}

	public Object getDefaultValue() {
		return null;
	}

	public Object getFixedValue() {
		return null;
	}

	public int getMinOccurs() {
		return 1;
	}

	public int getMaxOccurs() {
		return 1;
	}

	public boolean isElement() {
		return true;
	}

	public boolean isGlobal() {
		return true;
	}

	public boolean isMany() {
		return false;
	}

	public boolean isNullable() {
		return true;
	}

	public boolean isQualified() {
		return true;
	}

	public boolean isReadOnly() {
		return false;
	}

	public boolean isContainment() {
		return true;
	}
}
