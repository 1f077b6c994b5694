/*
 * Runs the XMLSerializer both ways between XML text and objects, using the schemas in
 * INamespaces.DEFAULT. Setup loads order.xsd if it is absent and always loads a small inline
 * urn:abs schema; the inline one is removed after the class. Unmarshal is checked for typing every
 * value from the schema, and for choosing the type by QName, by root element or from the document.
 * Marshal is checked for prefixes, xsi:type, xsi:nil and list formatting, and for writing back
 * exactly what it reads. Further tests cover a Java bean mapped to a schema type, the error code
 * of each failure, and the interceptors that see or replace each element's value.
 */
package com.peldelia.ext.infra.xsd.xmlser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;

import commonj.sdo.DataObject;
import commonj.sdo.helper.DataFactory;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class XMLSerializerTest {

	/**
	 * ORDER names the global element, in lower case, while SPECIAL_ORDER names a type. marshal
	 * takes the type first and the element second.
	 */
	private static final QName ORDER = new QName("urn:order", "order");

	private static final QName SPECIAL_ORDER = new QName("urn:order", "SpecialOrder");

	/**
	 * Set once in load from the order.xml test resource, decoded as UTF-8.
	 */
	private static String orderXml;

	/**
	 * JUnit makes a new test instance per test method, so a namespace context set in one test does
	 * not reach another.
	 */
	private XMLSerializer serializer = new XMLSerializer();

	/**
	 * A bean mapped to parts.xsd's Part.
	 */
	public static class Part {
		/**
		 * partId is read from and written to a child element, and count an attribute, as the XML
		 * in mappedBeanIsReadAndWritten shows.
		 */
		private String partId;

		private int count;

		public String getPartId() {
			return partId;
		}

		public void setPartId(String partId) {
			this.partId = partId;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}
	}

	@BeforeClass
	public static void load() throws Exception {
		// other test classes may have loaded order.xsd already
		if (INamespaces.DEFAULT.getType("urn:order", "Order") == null) {
			XMLSchemaParser parser = new XMLSchemaParser();
			URL url = XMLSerializerTest.class.getResource("/xsd/order.xsd");
			try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
				parser.parse(reader, url.toString());
			}
			INamespaces.DEFAULT.load(parser.getSchemaNodes());
		}
		// an abstract element type, and a type derived from it
		XMLSchemaParser parser = new XMLSchemaParser();
		// Unlike order.xsd, urn:abs is loaded every time without a check and deleted again in
		// unload.
		parser.parse(new StringReader("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:a='urn:abs'"
				+ " targetNamespace='urn:abs'><xs:complexType name='Base' abstract='true'/>"
				+ "<xs:complexType name='Impl'><xs:complexContent><xs:extension base='a:Base'><xs:sequence>"
				+ "<xs:element name='v' type='xs:int'/></xs:sequence></xs:extension></xs:complexContent></xs:complexType>"
				+ "<xs:element name='thing' type='a:Base'/></xs:schema>"), "abs.xsd");
		INamespaces.DEFAULT.load(parser.getSchemaNodes());
		// Paths.get with the resource's URI needs the file to lie in a directory rather than
		// inside a jar.
		orderXml = new String(Files.readAllBytes(Paths.get(XMLSerializerTest.class.getResource("/xsd/order.xml")
				.toURI())), "UTF-8");
	}

	@AfterClass
	public static void unload() {
		// Only urn:abs is removed; order.xsd stays loaded for other classes, matching the check in
		// load.
		INamespaces.DEFAULT.deleteNamespace("urn:abs");
	}

	@Test
	public void unmarshalTypesEveryValueAsTheSchemaSays() {
		// No type is passed, so the result's type is taken from the document. Here that is
		// SpecialOrder rather than Order.
		DataObject order = (DataObject) serializer.unmarshal(orderXml);
		assertEquals("SpecialOrder", order.getType().getName());
		// Each value is converted by its schema type: id to an Integer, created to a Date, tags to
		// a list of strings, and price's text to a BigDecimal.
		assertEquals(42, order.get("id"));
		assertEquals(new GregorianCalendar(2026, 11, 17, 10, 30).getTime(), order.get("created"));
		assertEquals("ann", order.get("by"));
		DataObject customer = order.getDataObject("customer");
		assertEquals("Ann", customer.get("name"));
		assertEquals(new GregorianCalendar(2020, 0, 31).getTime(), customer.get("since"));
		List items = order.getList("items");
		assertEquals(2, items.size());
		DataObject item = (DataObject) items.get(0);
		assertEquals("AB-1", item.get("sku"));
		assertEquals(2, item.get("qty"));
		assertEquals("EUR", item.getDataObject("price").get("currency"));
		assertEquals(new BigDecimal("9.95"), item.getDataObject("price").get("value"));
		assertEquals(Arrays.asList("red", "big"), item.get("tags"));
		assertEquals(3, ((DataObject) items.get(1)).get("qty"));
		assertEquals(Arrays.asList("leave at door"), order.getList("note"));
		assertEquals("VISA", order.get("card"));
		// A nil comment is kept as a property that is set but holds null. Marshal writes it back
		// as xsi:nil, as checked below.
		assertTrue(order.isSet("comment"));
		assertNull(order.get("comment"));
		// priority is declared only on SpecialOrder, so reading it confirms the derived type was
		// used.
		assertEquals(1, order.get("priority"));
	}

	@Test
	public void unmarshalByTypeOrRootElementNotTheDocumentsName() {
		// The root element who is declared nowhere. The QName the caller passes decides the type:
		// Customer directly, or the global element customer, whose type is Customer.
		String xml = "<x:who xmlns:x='urn:x' xmlns:c='urn:common'><c:name>Bo</c:name></x:who>";
		DataObject byType = (DataObject) serializer.unmarshal(xml, new QName("urn:common", "Customer"));
		DataObject byRoot = (DataObject) serializer.unmarshalWithRootElt(xml, new QName("urn:common", "customer"));
		for (DataObject customer : new DataObject[] { byType, byRoot }) {
			assertEquals("Customer", customer.getType().getName());
			assertEquals("Bo", customer.get("name"));
		}
	}

	@Test
	public void marshalWritesWhatUnmarshalReads() {
		// The context only supplies the prefix o for urn:order. Other namespaces, such as
		// urn:common, come out with generated prefixes like ns1.
		serializer.setNamespaceContext(new NamespaceContext() {
			public String getPrefix(String uri) {
				return uri.equals("urn:order") ? "o" : null;
			}

			public String getNamespaceURI(String prefix) {
				return null;
			}

			public Iterator getPrefixes(String uri) {
				return null;
			}
		});
		DataObject order = (DataObject) serializer.unmarshal(orderXml);
		// the type given is Order, the global element's; the data object's own type is written
		String xml = serializer.marshal(order, new QName("urn:order", "Order"), ORDER);
		// xsi is declared on the root because the root needs xsi:type.
		assertTrue(xml, xml.startsWith("<o:order xmlns:o=\"urn:order\" xmlns:xsi="));
		// The checked pieces are the root's attributes id and by, the customer name with its own
		// urn:common declaration, simple content with its currency attribute, the tag list joined
		// by a space, and the nil comment.
		for (String part : new String[] { "xsi:type=\"o:SpecialOrder\" id=\"42\"", "by=\"ann\">",
				"<ns1:name xmlns:ns1=\"urn:common\">Ann</ns1:name>", "<o:price currency=\"EUR\">9.95</o:price>",
				"<o:tags>red big</o:tags>", "<o:comment xsi:nil=\"true\"></o:comment><o:priority>1</o:priority>" }) {
			assertTrue(xml, xml.contains(part));
		}
		// Reading the output back and writing it again with SpecialOrder as the type must give the
		// same string, so the round trip loses nothing.
		DataObject again = (DataObject) serializer.unmarshal(xml);
		assertEquals(order.get("created"), again.get("created"));
		assertEquals(xml, serializer.marshal(again, SPECIAL_ORDER, ORDER));
	}

	@Test
	public void mappedBeanIsReadAndWritten() {
		QName partType = new QName("urn:order", "Part");
		// Mapping Part.class to the Part type makes unmarshal build a Part bean and marshal read
		// its getters. The finally block passes null for the shared DEFAULT, so the mapping does
		// not outlive this test.
		INamespaces.DEFAULT.addClassTypeMapping(Part.class, partType);
		try {
			String xml = "<o:part xmlns:o='urn:order' count='3'><partId>P-1</partId></o:part>";
			Part part = (Part) serializer.unmarshal(xml, partType);
			assertEquals("P-1", part.getPartId());
			assertEquals(3, part.getCount());
			// parts.xsd has no elementFormDefault, so partId stays unqualified
			assertEquals("<ns1:part xmlns:ns1=\"urn:order\" count=\"3\"><partId>P-1</partId></ns1:part>", serializer
					.marshal(part, partType, new QName("urn:order", "part")));
		} finally {
			INamespaces.DEFAULT.addClassTypeMapping(null, partType);
		}
	}

	@Test
	public void marshalSimpleValueAndDerivedTypeOfAbstractRoot() {
		// A plain Integer typed xs:int becomes the element's text.
		assertEquals("<ns1:n xmlns:ns1=\"urn:x\">5</ns1:n>", serializer.marshal(5, new QName(
				"http://www.w3.org/2001/XMLSchema", "int"), new QName("urn:x", "n")));
		DataObject impl = DataFactory.INSTANCE.create("urn:abs", "Impl");
		impl.set("v", 7);
		// The element thing is declared with the abstract type Base, so writing an Impl adds
		// xsi:type ns1:Impl. The child v stays unqualified.
		assertEquals("<ns1:thing xmlns:ns1=\"urn:abs\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xsi:type=\"ns1:Impl\"><v>7</v></ns1:thing>", serializer.marshal(impl, new QName("urn:abs", "Impl"),
				new QName("urn:abs", "thing")));
	}

	@Test
	public void errorsNameTheirCause() {
		// Call 0 marshals with a type QName that is defined nowhere. Call 1 writes an Order under
		// thing, whose type Base is not a base of Order. Call 2 unmarshals with a null type.
		assertCode("NOT_FOUND_QNAME_FOR_PROPERTY_AND_TYPE", 0, new QName("urn:x", "none"));
		assertCode("TYPE_NOT_COMPATIBLE", 1, new QName("urn:order", "Order"));
		assertCode("TYPE_QNAME_IS_NULL", 2, null);
	}

	/**
	 * call chooses which failing call runs. fail throws an AssertionError, which the XSDException
	 * clause does not catch, so a call that does not throw fails the test.
	 */
	private void assertCode(String code, int call, QName type) {
		try {
			if (call == 0) {
				serializer.marshal(5, type, new QName("urn:x", "n"));
			} else if (call == 1) {
				serializer.marshal(DataFactory.INSTANCE.create("urn:order", "Order"), type, new QName("urn:abs", "thing"));
			} else {
				serializer.unmarshal(orderXml, type);
			}
			fail(code);
		} catch (XSDException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void interceptorsSeeEveryElement() {
		final List<String> names = new ArrayList<String>();
		// The interceptor runs after each element is built, children before their parent, and the
		// root order comes last. Attributes such as id and by never appear in the list, so only
		// elements reach it. Returning value unchanged keeps the result as it was.
		DataObject order = (DataObject) serializer.unmarshal(orderXml, new IUnmarshallingInterceptor() {
			public Object afterUnmarshal(Object parent, Object value, IProperty property, IType type) {
				names.add(property.getName());
				return value;
			}
		});
		assertEquals(Arrays.asList("name", "since", "customer", "sku", "qty", "price", "tags", "items", "sku", "qty",
				"items", "note", "card", "comment", "priority", "order"), names);
		// beforeMarshal may replace the value it is given: here the card is written as AMEX. No
		// namespace context is set in this test, so the prefix is ns1.
		String xml = serializer.marshal(order, SPECIAL_ORDER, ORDER, new IMarshallingInterceptor() {
			public Object beforeMarshal(Object value, IProperty property, IType type) {
				return property.getName().equals("card") ? "AMEX" : value;
			}
		});
		assertTrue(xml, xml.contains("<ns1:card>AMEX</ns1:card>"));
	}
}
