package com.peldelia.infra.xsd.impl.xmlser;

import com.eos.infra.xsd.ConverterRegistry;
import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.ObjectAccessorRegistry;
import com.peldelia.ext.data.xpath.XPathContext;
import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.ext.infra.xsd.xmlser.IMarshallingInterceptor;
import com.peldelia.ext.infra.xsd.xmlser.StreamWriter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.AbstractDataTypeConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.StringConverter;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.util.List;

import javax.xml.XMLConstants;

/**
 * Writes an object, or a data object, as the element of a property. Property values are read through
 * the object's accessor; simple values are written by the converter of the built-in type their type
 * derives from.
 */
public class MarshallingContext {

	static final String XSI_NS = XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI;

	/**
	 * The property that holds the text of a complex type with simple content.
	 */
	static final String SIMPLE_CONTENT = "value";

	/**
	 * Writes and reads a value of a type without a converter as its text.
	 */
	private static final AbstractDataTypeConverter TEXT = new StringConverter();

	private StreamWriter writer;

	private IMarshallingInterceptor interceptor;

	private int style;

	private XPathContext xpathContext = new XPathContext(null, false);

	public MarshallingContext(StreamWriter writer) {
		this.writer = writer;
	}

	public void setInterceptor(IMarshallingInterceptor interceptor) {
		this.interceptor = interceptor;
	}

	/**
	 * Kept for the serializer's style; no style changes the output yet.
	 */
	public void setStyle(int style) {
		this.style = style;
	}

	/**
	 * Writes obj as the element of the property, as the given type; a data object as its own type.
	 * xsi:type is written where that type is not the property's, xsi:nil for null.
	 */
	public void marshal(Object obj, IProperty property, IType type) {
		Object value = interceptor.beforeMarshal(obj, property, type);
		writer.writeStartElement(property.isQualified() || property.isGlobal() ? property.getURI() : null,
				property.getName());
		if (value == null) {
			writer.writeAttribute(XSI_NS, "nil", "true");
		} else {
			IType valueType = getValueType(value, type);
			if (!isSameType(valueType, property.getType())) {
				String uri = valueType.getURI();
				// a type of no namespace is named without prefix, as no default namespace is declared
				writer.writeAttribute(XSI_NS, "type", uri.length() == 0 ? valueType.getName() : writer
						.getPrefix(uri) + ":" + valueType.getName());
			}
			if (isComplex(valueType)) {
				writeComplex(value, valueType);
			} else {
				writer.writeCharacters(toText(value, valueType));
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Attributes, then the simple content or the elements, in the order of the type's properties.
	 */
	private void writeComplex(Object obj, IType type) {
		ObjectAccessor accessor = ObjectAccessorRegistry.getObjectAccessor(obj.getClass());
		List<IProperty> properties = type.getAllProperties();
		for (IProperty property : properties) {
			if (!property.isElement()) {
				Object value = accessor.getPropertyValue(xpathContext, obj, property.getName());
				if (value != null && isWritten(obj, property, value)) {
					writer.writeAttribute(property.isQualified() ? property.getURI() : null, property.getName(),
							toText(value, property.getType()));
				}
			}
		}
		IType contentType = getSimpleContentType(type);
		if (contentType != null) {
			Object value = accessor.getPropertyValue(xpathContext, obj, SIMPLE_CONTENT);
			if (value != null) {
				writer.writeCharacters(toText(value, contentType));
			}
			return;
		}
		for (IProperty property : properties) {
			if (property.isElement()) {
				Object value = accessor.getPropertyValue(xpathContext, obj, property.getName());
				if (!isWritten(obj, property, value)) {
					continue;
				}
				if (property.isMany()) {
					for (Object item : (List) value) {
						marshal(item, property, property.getType());
					}
				} else {
					marshal(value, property, property.getType());
				}
			}
		}
	}

	/**
	 * A data object writes the properties set on it, a null only where the property is nillable; a
	 * bean those not null.
	 */
	private static boolean isWritten(Object obj, IProperty property, Object value) {
		if (obj instanceof DataObject) {
			return ((DataObject) obj).isSet(property.getName()) && (value != null || property.isNullable());
		}
		return value != null;
	}

	/**
	 * The type of a data object where the model knows it, else the given type.
	 */
	private static IType getValueType(Object value, IType type) {
		if (value instanceof DataObject) {
			Type valueType = ((DataObject) value).getType();
			IType found = INamespaces.DEFAULT.getType(valueType.getURI(), valueType.getName());
			if (found != null) {
				return found;
			}
		}
		return type;
	}

	private static boolean isSameType(IType type, IType other) {
		return type.getURI().equals(other.getURI()) && type.getName().equals(other.getName());
	}

	/**
	 * Complex types are written as elements and attributes, but anyType, which has a converter, as
	 * text.
	 */
	static boolean isComplex(IType type) {
		return type.isComplexType() && ConverterRegistry.getConverter(type.getURI(), type.getName()) == null;
	}

	/**
	 * The simple type that the content of a complex type derives from, e.g. xs:decimal for an
	 * extension of it with attributes; null for element content.
	 */
	static IType getSimpleContentType(IType type) {
		for (IType base = type.getBaseType(); base != null; base = base.getBaseType()) {
			if (!base.isComplexType()) {
				return base;
			}
		}
		return null;
	}

	/**
	 * The converter of the first type bound in the registry, walking up the base types (and from a
	 * list type to its item type); the text converter where none is bound.
	 */
	static AbstractDataTypeConverter getConverter(IType type) {
		for (IType t = type; t != null; t = t.isList() ? t.getItemType() : t.getBaseType()) {
			AbstractDataTypeConverter converter = ConverterRegistry.getConverter(t.getURI(), t.getName());
			if (converter != null) {
				return converter;
			}
		}
		return TEXT;
	}

	/**
	 * Whether the type is a list type or derives from one.
	 */
	static boolean isList(IType type) {
		for (IType t = type; t != null; t = t.getBaseType()) {
			if (t.isList()) {
				return true;
			}
		}
		return false;
	}

	private static String toText(Object value, IType type) {
		return getConverter(type).value2String(value, isList(type));
	}
}
