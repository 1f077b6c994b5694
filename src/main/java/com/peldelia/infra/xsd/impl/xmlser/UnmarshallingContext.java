package com.peldelia.infra.xsd.impl.xmlser;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.data.xpath.ObjectAccessor;
import com.peldelia.ext.data.xpath.ObjectAccessorRegistry;
import com.peldelia.ext.data.xpath.XPathContext;
import com.peldelia.ext.infra.xsd.XMLSerializationException;
import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.ext.infra.xsd.xmlser.IUnmarshallingInterceptor;
import com.peldelia.ext.infra.xsd.xmlser.StreamReader;

import commonj.sdo.helper.DataFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;

/**
 * Reads an element as the value of a property. A complex value is made as the type's mapped Java
 * class, else as a data object, and its properties are set through its accessor; simple values are
 * read by the converter of the built-in type their type derives from. Elements and attributes the
 * type does not declare are skipped.
 */
public class UnmarshallingContext {

	private StreamReader reader;

	private IUnmarshallingInterceptor interceptor;

	private int style;

	private XPathContext xpathContext = new XPathContext(null, false);

	public UnmarshallingContext(StreamReader reader) {
		this.reader = reader;
	}

	public void setInterceptor(IUnmarshallingInterceptor interceptor) {
		this.interceptor = interceptor;
	}

	/**
	 * Kept for the serializer's style; no style changes the reading yet.
	 */
	public void setStyle(int style) {
		this.style = style;
	}

	/**
	 * Reads the element the reader is on (or the first one after it) to its end. xsi:type, where it
	 * names a known type, overrides the given type and class; xsi:nil gives null. A null type reads
	 * the text.
	 * 
	 * @param parent the object the value belongs to, null for the root
	 */
	public Object unmarshal(Object parent, Class objectClass, IProperty property, IType type) {
		while (!reader.isStartElement()) {
			reader.next();
		}
		Object value = null;
		String nil = reader.getAttributeValue(MarshallingContext.XSI_NS, "nil");
		if ("true".equals(nil) || "1".equals(nil)) {
			skipElement();
		} else {
			IType xsiType = getXsiType();
			if (xsiType != null) {
				type = xsiType;
				objectClass = type.getMappingJavaClass();
			}
			if (type != null && MarshallingContext.isComplex(type)) {
				value = readComplex(objectClass, type);
			} else {
				value = toValue(reader.getElementText(), type);
			}
		}
		return interceptor.afterUnmarshal(parent, value, property, type);
	}

	private Object readComplex(Class objectClass, IType type) {
		Object obj = objectClass == null ? DataFactory.INSTANCE.create(type.getURI(), type.getName())
				: newInstance(objectClass);
		ObjectAccessor accessor = ObjectAccessorRegistry.getObjectAccessor(obj.getClass());
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			if (MarshallingContext.XSI_NS.equals(reader.getAttributeNamespace(i))) {
				continue;
			}
			IProperty property = getProperty(type, reader.getAttributeLocalName(i), false);
			if (property != null) {
				accessor.setPropertyValue(xpathContext, obj, property.getName(), toValue(reader
						.getAttributeValue(i), property.getType()));
			}
		}
		IType contentType = MarshallingContext.getSimpleContentType(type);
		if (contentType != null) {
			accessor.setPropertyValue(xpathContext, obj, MarshallingContext.SIMPLE_CONTENT, toValue(reader
					.getElementText(), contentType));
			return obj;
		}
		// the items of many-valued properties are gathered and set as one list at the end
		Map<String, List<Object>> lists = new LinkedHashMap<String, List<Object>>();
		while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
			IProperty property = getProperty(type, reader.getLocalName(), true);
			if (property == null) {
				skipElement();
				continue;
			}
			IType propertyType = property.getType();
			Object value = unmarshal(obj, propertyType.getMappingJavaClass(), property, propertyType);
			if (property.isMany()) {
				if (!lists.containsKey(property.getName())) {
					lists.put(property.getName(), new ArrayList<Object>());
				}
				lists.get(property.getName()).add(value);
			} else {
				accessor.setPropertyValue(xpathContext, obj, property.getName(), value);
			}
		}
		for (Map.Entry<String, List<Object>> entry : lists.entrySet()) {
			accessor.setPropertyValue(xpathContext, obj, entry.getKey(), entry.getValue());
		}
		return obj;
	}

	private static Object newInstance(Class objectClass) {
		try {
			return objectClass.newInstance();
		} catch (Exception e) {
			throw new XMLSerializationException("CANNOT_CREATE_OBJECT", new Object[] { objectClass.getName() }, e);
		}
	}

	/**
	 * The type xsi:type names, its prefix resolved at the current element; null where there is
	 * none or the model does not know it.
	 */
	private IType getXsiType() {
		String value = reader.getAttributeValue(MarshallingContext.XSI_NS, "type");
		if (value == null) {
			return null;
		}
		int idx = value.indexOf(':');
		String uri = reader.getNamespaceURI(idx > -1 ? value.substring(0, idx) : "");
		return INamespaces.DEFAULT.getType(uri == null ? "" : uri, value.substring(idx + 1));
	}

	private static IProperty getProperty(IType type, String name, boolean isElement) {
		for (IProperty property : type.getAllProperties()) {
			if (property.isElement() == isElement && property.getName().equals(name)) {
				return property;
			}
		}
		return null;
	}

	/**
	 * Moves the reader from the start of the current element to its end.
	 */
	private void skipElement() {
		for (int depth = 1; depth > 0;) {
			int event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				depth++;
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				depth--;
			}
		}
	}

	private static Object toValue(String text, IType type) {
		return MarshallingContext.getConverter(type).string2Value(text, MarshallingContext.isList(type));
	}
}
