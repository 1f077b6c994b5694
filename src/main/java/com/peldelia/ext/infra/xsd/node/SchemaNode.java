package com.peldelia.ext.infra.xsd.node;

import com.peldelia.ext.infra.xsd.node.Constants.Block;
import com.peldelia.ext.infra.xsd.node.Constants.Final;
import com.peldelia.ext.infra.xsd.node.Constants.Form;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

/**
 * Root node of a parsed schema document; it is its own root, so its descendants find it through
 * getRoot().
 */
public class SchemaNode extends AbstractXSDNode implements IXSDNode {

	private static final long serialVersionUID = -1606340251223952435L;

	public SchemaNode() {
		super();
		setQName(Constants.SCHEMA);
		setIdentifier(0);
		setRoot(this);
	}

	@Override
	public void accept(IXSDNodeVisitor visitor) {
		visitor.visit(this);
	}

	/** attributeFormDefault */
	private Form attributeFormDefault;
	/** blockDefault */
	private Block blockDefault;
	/** elementFormDefault */
	private Form elementFormDefault;
	/** finalDefault */
	private Final finalDefault;
	/** id */
	private String id;
	/** targetNamespace as written in the document */
	private String declaredTargetNamespace;
	/** the including schema's target namespace, set when this schema is included */
	private String targetNamespace;
	/** version */
	private String version;
	/** xml:lang */
	private String lang;
	/** where the document was read from */
	private String location;

	public Form getAttributeFormDefault() {
		return attributeFormDefault;
	}

	public void setAttributeFormDefault(Form attributeFormDefault) {
		this.attributeFormDefault = attributeFormDefault;
	}

	public Block getBlockDefault() {
		return blockDefault;
	}

	public void setBlockDefault(Block blockDefault) {
		this.blockDefault = blockDefault;
	}

	public Form getElementFormDefault() {
		return elementFormDefault;
	}

	public void setElementFormDefault(Form elementFormDefault) {
		this.elementFormDefault = elementFormDefault;
	}

	public Final getFinalDefault() {
		return finalDefault;
	}

	public void setFinalDefault(Final finalDefault) {
		this.finalDefault = finalDefault;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDeclaredTargetNamespace() {
		return declaredTargetNamespace;
	}

	public void setDeclaredTargetNamespace(String declaredTargetNamespace) {
		this.declaredTargetNamespace = declaredTargetNamespace;
	}

	/**
	 * The namespace set by an include, else the declared one, else "" (never null), so the
	 * definitions of a schema without a target namespace are found under "".
	 */
	public String getTargetNamespace() {
		if (targetNamespace != null) {
			return targetNamespace;
		}
		return declaredTargetNamespace == null ? "" : declaredTargetNamespace;
	}

	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

}
