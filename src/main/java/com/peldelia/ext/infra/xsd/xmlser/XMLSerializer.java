/*
 * Converts Java objects to XML strings and back, using the schema types and global elements that
 * INamespaces.DEFAULT resolves from QNames. Loading the class binds a converter to each listed XML
 * Schema type name in ConverterRegistry. Every marshal overload funnels into doMarshal, which
 * settles the root property and the type, then hands the object to a MarshallingContext over a
 * string-backed StreamWriter. Unmarshalling first reads the root element's name, and its xsi:type
 * when no type is supplied, then settles property and type the same way and parses the whole
 * string again through an UnmarshallingContext.
 */
package com.peldelia.ext.infra.xsd.xmlser;

import com.eos.infra.xsd.ConverterRegistry;
import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.XMLSerializationException;
import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.infra.xsd.impl.xmlser.EmptyMarshallingInterceptor;
import com.peldelia.infra.xsd.impl.xmlser.EmptyUnmarshallingInterceptor;
import com.peldelia.infra.xsd.impl.xmlser.MarshallingContext;
import com.peldelia.infra.xsd.impl.xmlser.QNameProperty;
import com.peldelia.infra.xsd.impl.xmlser.UnmarshallingContext;
import com.peldelia.infra.xsd.impl.xmlser.datatype.AnyTypeConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.AnyURIConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.Base64BinaryConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.BigDecimalConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.BigIntegerConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.BooleanConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.ByteConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.DateConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.DateTimeConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.DoubleConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.FloatConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.HexBinaryConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.IntConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.LongConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.ShortConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.StringConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.TimeConverter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;

/**
 * 
 * 
 * xml序列化工具，用于java对象和xml之间的转换.
 * 
 */
public class XMLSerializer  {
	
	static {
		// Keys are the XML Schema namespace plus a type's local name, and ID reuses the string
		// converter. These bindings exist once the class is initialised, before any marshal or
		// unmarshal call.
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "string", new StringConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "int", new IntConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "integer", new BigIntegerConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "decimal", new BigDecimalConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "float", new FloatConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "short", new ShortConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "byte", new ByteConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "boolean", new BooleanConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "double", new DoubleConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "long", new LongConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "hexBinary", new HexBinaryConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "base64Binary", new Base64BinaryConverter());

		// Unsigned types use the next wider signed converter. unsignedLong goes up to
		// 18446744073709551615, which needs a BigInteger. unsignedByte goes up to 255, which
		// does not fit a byte. unsignedShort goes up to 65535, which needs an int. unsignedInt
		// goes up to 4294967295, which needs a long.
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "unsignedLong", new BigIntegerConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "unsignedByte", new ShortConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "unsignedShort", new IntConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "unsignedInt", new LongConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "anyURI", new AnyURIConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "dateTime", new DateTimeConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "date", new DateConverter());
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "time", new TimeConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "ID", new StringConverter());
		
		ConverterRegistry.bind("http://www.w3.org/2001/XMLSchema",  "anyType", new AnyTypeConverter());
	}

	/**
	 * Copied into every MarshallingContext and UnmarshallingContext this instance creates. It is 0
	 * until setStyle is called.
	 */
	private int style;
	/**
	 * Applied to the marshalling writer only when it is non-null. It is also set on the reader
	 * that inspects the root element to resolve an xsi:type prefix, but the reader for the main
	 * unmarshal pass does not get it.
	 */
	private NamespaceContext namespaceContext;
	
	public NamespaceContext getNamespaceContext() {
		return namespaceContext;
	}
	public void setNamespaceContext(NamespaceContext namespaceContext) {
		this.namespaceContext = namespaceContext;
	}

	
	public int getStyle() {
		return style;
	}
	public void setStyle(int style) {
		this.style = style;
		
	}

	/**
	 * 序列化时使用
	 * 序列化传入的第一个对象obj，并基于传入的typeQName和rootQName构造xml
	 * @param obj
	 * @param typeQName
	 * @param rootQName
	 * @return
	 */
	public String marshal(Object obj,QName typeQName, QName rootQName) {
		return marshal(obj,typeQName,rootQName,null);
	}

	public String marshal(Object obj,QName typeQName,  QName rootQName ,IMarshallingInterceptor interceptor) {
		// Defaults isUseRootType to true, so a non-abstract type declared on the root element wins
		// over typeQName.
		return marshal(obj,typeQName,rootQName,true,interceptor);
	}

	public String marshal(Object obj,QName typeQName,  QName rootQName , boolean isUseRootType,IMarshallingInterceptor interceptor) {
		StreamWriter writer = new StreamWriter();
		Writer w = new StringWriter();
		// The BufferedWriter holds output until it is flushed, so flush must come before
		// w.toString or the string can come back short.
		writer.setWriter(new BufferedWriter(w));
		if(namespaceContext != null){
			writer.setNamespaceContext(namespaceContext);
		}
		
		doMarshal(obj,typeQName,rootQName,isUseRootType,writer,interceptor);
		writer.flush();
		writer.close();
		return w.toString();
	}

	private void doMarshal(Object obj,QName typeQName,QName rootQName,boolean isUseRootType, StreamWriter writer,IMarshallingInterceptor interceptor) {
		IProperty property = null;
		// rootQName names a global element. When it is null the type name doubles as the element
		// name, so marshalling {ns}Order with no root QName writes an element named {ns}Order.
		if (rootQName != null) {
			property = INamespaces.DEFAULT.getProperty(rootQName.getNamespaceURI(),
					rootQName.getLocalPart(),true);
		} else {
			rootQName = typeQName;
		}
		IType type =null;
		if(typeQName!= null){
			type = INamespaces.DEFAULT.getType(typeQName.getNamespaceURI(),typeQName.getLocalPart());
		}
		// A missing or unknown type is taken from the root element's declaration. If neither is
		// found, the call fails before anything is written.
		if(type ==null){
			if(property == null){
				throw new XMLSerializationException("NOT_FOUND_QNAME_FOR_PROPERTY_AND_TYPE",new Object[]{rootQName,typeQName});				
			}
			type = property.getType();
		}
		// When the element's type is abstract, the caller's type is kept after checking that it
		// derives from that type. Otherwise the element's type replaces the caller's only when
		// isUseRootType is true.
		if (property != null){
			//property存在时：其类型为抽象类型则只校验兼容性，否则按isUseRootType使用property对应的type
			if(property.getType().isAbstract()){
				checkTypeIsCompatible(property.getType(),type);
			}else if(isUseRootType){
				type = property.getType();				
			}
		}else{
			// Without a declared element, a QNameProperty pairs the element name with the settled
			// type, so the context still receives a property.
			property = new QNameProperty(rootQName,type);
		}
		
		MarshallingContext context = new MarshallingContext(writer);
		if (interceptor == null) {
			interceptor = new EmptyMarshallingInterceptor();
		}
		context.setInterceptor(interceptor);
		context.setStyle(style);

		context.marshal(obj, property,type);
	}
	
	private void checkTypeIsCompatible(IType leftType,  IType rightType){
		if(leftType==null && rightType==null){
			return ;
		}
		if(leftType==null || rightType==null){
			throw new XMLSerializationException("TYPE_NOT_COMPATIBLE",new Object[]{getTypeQName(leftType),getTypeQName(rightType)});
		}
		boolean compatible = false;
		// Walks rightType and its base types, and leftType must equal one of them. Example: if B
		// extends A, checking A against B passes on the second step, while checking B against A
		// runs off the end of A's chain and throws.
		IType checkedType = rightType;
		while(checkedType != null){
			if(leftType.equals(checkedType)){
				compatible = true;
				break;
			}
			checkedType = checkedType.getBaseType();
		}
		 
		 if(!compatible){
			 throw new XMLSerializationException("TYPE_NOT_COMPATIBLE",new Object[]{getTypeQName(leftType),getTypeQName(rightType)});    
		 }
	}
	
	private String getTypeQName(IType type){
		if(type == null){
			return "null";
		}
		// Formats the type as uri#name for the TYPE_NOT_COMPATIBLE parameters.
		return type.getURI()+ "#"+ type.getName();
	}

	/*******************************************************************************
	 * unmarshall
	 ******************************************************************************/
 
	private QName[] getTypeAndRootQName(String xml) {
		QName typeQName = null;
		QName rootQName = null;
		StreamReader reader = new StreamReader();
		reader.setReader(new BufferedReader(new StringReader(xml)));
		reader.setNamespaceContext(namespaceContext);
		// Advances until the reader sits on a start element, which is taken as the root.
		while (!reader.isStartElement()) {
			reader.nextTag();
		}
		rootQName = new QName(reader.getNamespaceURI(), reader.getLocalName());
		String type = reader
				.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");
		if (type != null) {
			// A prefixed xsi:type is split at the colon and its prefix is resolved through the
			// reader, so p:Order with p bound to urn:x gives {urn:x}Order. Without a colon idx is
			// -1, so substring(idx+1) is the whole value, and it is resolved as unprefixed.
			int idx = type.indexOf(":");
			if(idx > -1){
				typeQName =  new QName(reader.getNamespaceURI(type.substring(0,idx)),type.substring(idx+1));
			}else{
				typeQName =  new QName(reader.getNamespaceURI(""),type.substring(idx+1));				
			}
		} else {
			// With no xsi:type, the type comes from the root element's global declaration. If
			// neither exists, typeQName stays null and the later lookup decides whether that
			// fails.
			IProperty property = INamespaces.DEFAULT.getProperty(rootQName
					.getNamespaceURI(), rootQName.getLocalPart(),true);
			if (property != null) {
				typeQName = new QName(property.getType().getURI(), property
						.getType().getName());
			}

		}
		reader.close();
		return new QName[] { typeQName, rootQName };

	}

	public Object unmarshal(String xml) {
		// Both QNames are inferred from the document itself.
		return unmarshal(xml,(IUnmarshallingInterceptor)null);
	}
	public Object unmarshalWithRootElt(String xml,QName rootQName) {
		// The caller names the root element and gives no type, so the type comes from that
		// element's declaration when one exists.
		return unmarshal(xml,null,rootQName,null);
	}
	
	public Object unmarshal(String xml,IUnmarshallingInterceptor interceptor) {
		QName[] qnames = getTypeAndRootQName(xml);
		return unmarshal(xml,qnames[0],qnames[1], interceptor);
	}
	/**
	 * 使用指定的typeQName和根据xml构造的根元素的QName来进行反序列化
	 * @param xml
	 * @param typeQName
	 * @return
	 */
	public Object unmarshal(String xml, QName typeQName) {
		return unmarshal(xml,typeQName,null);
	}
	
 
	/**
	 * 传入typeQName和interceptor，根元素的QName根据xml构造
	 * @param xml
	 * @param typeQName
	 * @param interceptor
	 * @return
	 */
	public Object unmarshal(String xml,QName typeQName , IUnmarshallingInterceptor interceptor) {
		// A null type fails fast. The document is still scanned once, only to take the root
		// element's name.
		if(typeQName== null){
			throw new XMLSerializationException("TYPE_QNAME_IS_NULL", xml);
		}
		QName[] qnames = getTypeAndRootQName(xml);
		return unmarshal(xml,typeQName,qnames[1], interceptor);
	}
	private Object unmarshal(String xml,QName typeQName,QName rootQName,
			IUnmarshallingInterceptor interceptor) {
		IProperty property = null;
		if (rootQName != null) {
			property = INamespaces.DEFAULT.getProperty(rootQName.getNamespaceURI(),
					rootQName.getLocalPart(),true);
		}
		IType type =null;
		if(typeQName!= null){
			type = INamespaces.DEFAULT.getType(typeQName.getNamespaceURI(),typeQName.getLocalPart());
		}
		if(type ==null){
			// A missing type is tolerated without an element declaration only when the text nil=
			// appears anywhere in the string. In that case type and objectClass stay null, and the
			// context receives no type.
			if(property == null && xml.indexOf("nil=")==-1){
				throw new XMLSerializationException("NOT_FOUND_QNAME_FOR_PROPERTY_AND_TYPE",new Object[]{rootQName,typeQName});				
			}
			if(property != null){
				type = property.getType();
			}
		}
 		// As in marshalling, an undeclared root gets a QNameProperty carrying the root name and
 		// the settled type, which may be null here.
 		if (property == null){
			property = new QNameProperty(rootQName,type);
		}
		StreamReader reader = new StreamReader();
		reader.setReader(new BufferedReader(new StringReader(xml)));
		UnmarshallingContext context = new UnmarshallingContext(reader);
		context.setStyle(style);
		if (interceptor == null) {
			interceptor = new EmptyUnmarshallingInterceptor();
		}
		context.setInterceptor(interceptor);
		Class objectClass = type==null? null: type.getMappingJavaClass() ;
		// The context receives null as its first argument, plus the type's mapped Java class, or
		// null when no type was settled.
		Object result = context.unmarshal(null,  objectClass,property,type);

		reader.close();

		return result;
	}

}
