/*
 * Holds the qualified names of XSD elements, facets and built-in types under the XML Schema
 * namespace, plus the WSDL and SDO namespace URIs, as shared static constants. Five enums cover
 * the enumerated XSD attribute values: each constant keeps the literal text written in a schema,
 * getValue returns it, and getEnum finds a constant by exact, case-sensitive match on that text,
 * giving null for anything else.
 */
package com.peldelia.ext.infra.xsd.node;

import javax.xml.namespace.QName;

/**
 * Names of the XSD elements and built-in types, and the enumerated XSD attribute values.
 */
public final class Constants {

	/**
	 * Namespace of every element, facet and built-in type name below; QName equality compares
	 * namespace URI and local part, not prefix, so "xs:int" and "xsd:int" both equal INT_TYPE once
	 * their prefixes resolve to this URI.
	 */
	public static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Namespace of WSDL 1.1 elements; only WSDL_TYPES is built on it.
	 */
	public static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";

	/**
	 * Namespace of the SDO XML extension attributes; only SDO_XML_PROPERTY_TYPE is built on it.
	 */
	public static final String SDO_XML_NS = "commonj.sdo/xml";

	/**
	 * Private constructor: the class only holds static members and nothing here instantiates it.
	 */
	private Constants() {

	}

	// XSD elements
	public static final QName SCHEMA = new QName(XSD_NS, "schema");
	/**
	 * Local parts spell the XSD element names exactly, including case, since QName comparison is
	 * case-sensitive.
	 */
	public static final QName IMPORT = new QName(XSD_NS, "import");
	public static final QName INCLUDE = new QName(XSD_NS, "include");
	public static final QName REDEFINE = new QName(XSD_NS, "redefine");
	public static final QName ANNOTATION = new QName(XSD_NS, "annotation");
	public static final QName DOCUMENTATION = new QName(XSD_NS, "documentation");
	public static final QName SIMPLE_TYPE = new QName(XSD_NS, "simpleType");
	public static final QName COMPLEX_TYPE = new QName(XSD_NS, "complexType");
	public static final QName SIMPLE_CONTENT = new QName(XSD_NS, "simpleContent");
	public static final QName COMPLEX_CONTENT = new QName(XSD_NS, "complexContent");
	public static final QName RESTRICTION = new QName(XSD_NS, "restriction");
	public static final QName EXTENSION = new QName(XSD_NS, "extension");
	public static final QName LIST = new QName(XSD_NS, "list");
	public static final QName UNION = new QName(XSD_NS, "union");
	public static final QName GROUP = new QName(XSD_NS, "group");
	public static final QName ALL = new QName(XSD_NS, "all");
	public static final QName CHOICE = new QName(XSD_NS, "choice");
	public static final QName SEQUENCE = new QName(XSD_NS, "sequence");
	public static final QName ELEMENT = new QName(XSD_NS, "element");
	public static final QName ATTRIBUTE = new QName(XSD_NS, "attribute");
	public static final QName ATTRIBUTE_GROUP = new QName(XSD_NS, "attributeGroup");
	public static final QName ANY = new QName(XSD_NS, "any");
	public static final QName ANY_ATTRIBUTE = new QName(XSD_NS, "anyAttribute");
	public static final QName NOTATION = new QName(XSD_NS, "notation");
	public static final QName UNIQUE = new QName(XSD_NS, "unique");
	public static final QName KEY = new QName(XSD_NS, "key");
	public static final QName KEYREF = new QName(XSD_NS, "keyref");
	public static final QName SELECTOR = new QName(XSD_NS, "selector");
	public static final QName FIELD = new QName(XSD_NS, "field");

	// facets
	public static final QName MIN_EXCLUSIVE = new QName(XSD_NS, "minExclusive");
	/**
	 * Facet names; each is an element that constrains the values allowed by a restriction.
	 */
	public static final QName MIN_INCLUSIVE = new QName(XSD_NS, "minInclusive");
	public static final QName MAX_EXCLUSIVE = new QName(XSD_NS, "maxExclusive");
	public static final QName MAX_INCLUSIVE = new QName(XSD_NS, "maxInclusive");
	public static final QName TOTAL_DIGITS = new QName(XSD_NS, "totalDigits");
	public static final QName FRACTION_DIGITS = new QName(XSD_NS, "fractionDigits");
	public static final QName LENGTH = new QName(XSD_NS, "length");
	public static final QName MIN_LENGTH = new QName(XSD_NS, "minLength");
	public static final QName MAX_LENGTH = new QName(XSD_NS, "maxLength");
	public static final QName ENUMERATION = new QName(XSD_NS, "enumeration");
	public static final QName WHITE_SPACE = new QName(XSD_NS, "whiteSpace");
	public static final QName PATTERN = new QName(XSD_NS, "pattern");

	/**
	 * The types section of a WSDL document, whose end stops the parse.
	 */
	public static final QName WSDL_TYPES = new QName(WSDL_NS, "types");

	/**
	 * The SDO extension attribute that names an element's property type as "uri#name".
	 */
	public static final QName SDO_XML_PROPERTY_TYPE = new QName(SDO_XML_NS, "propertyType");

	// built-in types
	public static final QName STRING_TYPE = new QName(XSD_NS, "string");
	/**
	 * Built-in simple type names, compared against type references after prefixes such as "xs" are
	 * resolved to XSD_NS.
	 */
	public static final QName INT_TYPE = new QName(XSD_NS, "int");
	public static final QName INTEGER_TYPE = new QName(XSD_NS, "integer");
	public static final QName DECIMAL_TYPE = new QName(XSD_NS, "decimal");
	public static final QName FLOAT_TYPE = new QName(XSD_NS, "float");
	public static final QName SHORT_TYPE = new QName(XSD_NS, "short");
	public static final QName BYTE_TYPE = new QName(XSD_NS, "byte");
	public static final QName BOOLEAN_TYPE = new QName(XSD_NS, "boolean");
	public static final QName DOUBLE_TYPE = new QName(XSD_NS, "double");
	public static final QName LONG_TYPE = new QName(XSD_NS, "long");
	public static final QName HEX_BINARY_TYPE = new QName(XSD_NS, "hexBinary");
	public static final QName BASE64_BINARY_TYPE = new QName(XSD_NS, "base64Binary");
	public static final QName UNSIGNED_LONG_TYPE = new QName(XSD_NS, "unsignedLong");
	public static final QName UNSIGNED_BYTE_TYPE = new QName(XSD_NS, "unsignedByte");
	public static final QName UNSIGNED_SHORT_TYPE = new QName(XSD_NS, "unsignedShort");
	public static final QName UNSIGNED_INT_TYPE = new QName(XSD_NS, "unsignedInt");
	public static final QName ANY_URI_TYPE = new QName(XSD_NS, "anyURI");
	public static final QName DATE_TIME_TYPE = new QName(XSD_NS, "dateTime");
	public static final QName DATE_TYPE = new QName(XSD_NS, "date");
	public static final QName TIME_TYPE = new QName(XSD_NS, "time");
	public static final QName ID_TYPE = new QName(XSD_NS, "ID");

	/**
	 * Values of block and blockDefault.
	 */
	public enum Block {
		/**
		 * ALL keeps the "#" of "#all" because getEnum matches literal text; a list value such as
		 * "extension restriction" matches no single constant and yields null.
		 */
		ALL("#all"), EXTENSION("extension"), RESTRICTION("restriction"), SUBSTITUTION("substitution");

		/**
		 * The attribute text this constant stands for; never null, set once by the constructor.
		 */
		private String value;

		Block(String value) {
			this.value = value;
		}

		/**
		 * Inverse of getEnum: for each constant b, getEnum(b.getValue()) returns b, since the
		 * texts are distinct.
		 */
		public String getValue() {
			return value;
		}

		/**
		 * Null for a value that names no constant.
		 */
		public static Block getEnum(String value) {
			// Scans the constants in declaration order; equals is called on the constant's text,
			// so a null argument returns null instead of throwing.
			for (Block block : values()) {
				if (block.value.equals(value)) {
					return block;
				}
			}
			return null;
		}
	}

	/**
	 * Values of final and finalDefault.
	 */
	public enum Final {
		/**
		 * Unlike Block, Final has list and union but no substitution, so
		 * Final.getEnum("substitution") returns null.
		 */
		ALL("#all"), EXTENSION("extension"), RESTRICTION("restriction"), LIST("list"), UNION("union");

		private String value;

		Final(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public static Final getEnum(String value) {
			// The variable is named _final because final is a reserved word.
			for (Final _final : values()) {
				if (_final.value.equals(value)) {
					return _final;
				}
			}
			// Reached for null or unknown text, including a case variant such as "#ALL".
			return null;
		}
	}

	/**
	 * Values of form, elementFormDefault and attributeFormDefault.
	 */
	public enum Form {
		/**
		 * Only these two texts match; getEnum("Qualified") returns null because matching is
		 * case-sensitive.
		 */
		QUALIFIED("qualified"), UNQUALIFIED("unqualified");

		private String value;

		Form(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public static Form getEnum(String value) {
			for (Form form : values()) {
				if (form.value.equals(value)) {
					return form;
				}
			}
			return null;
		}
	}

	/**
	 * Values of processContents on any and anyAttribute.
	 */
	public enum ProcessContents {
		STRICT("strict"), LAX("lax"), SKIP("skip");

		private String value;

		ProcessContents(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public static ProcessContents getEnum(String value) {
			for (ProcessContents processContents : values()) {
				if (processContents.value.equals(value)) {
					return processContents;
				}
			}
			return null;
		}
	}

	/**
	 * Values of an attribute's use.
	 */
	public enum Use {
		/**
		 * No trimming is done, so getEnum("required ") with a trailing space returns null.
		 */
		OPTIONAL("optional"), PROHIBITED("prohibited"), REQUIRED("required");

		private String value;

		Use(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public static Use getEnum(String value) {
			for (Use use : values()) {
				if (use.value.equals(value)) {
					return use;
				}
			}
			return null;
		}
	}
}
