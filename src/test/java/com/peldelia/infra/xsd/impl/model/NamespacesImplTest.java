/*
 * Tests the schema model built by NamespacesImpl from parsed schema nodes. It covers properties
 * with their occurrences, defaults and containing types, derivation, anonymous types, simple and
 * list types, and Java class mappings. Edits to the model are checked through type objects fetched
 * before the edit, which then fail with error codes. A load with bad definitions must report all
 * errors grouped by namespace while keeping the good definitions. References to a namespace loaded
 * later must resolve once it arrives. Each test builds its own NamespacesImpl and reads
 * INamespaces.DEFAULT only for a built-in type.
 */
package com.peldelia.infra.xsd.impl.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eos.infra.xsd.model.IProperty;
import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.NamespaceException;
import com.peldelia.ext.infra.xsd.NamespacesException;
import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

public class NamespacesImplTest {

	private static final String O = "urn:order";

	private static final String XS = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Each call returns a new model, so deletions in one test never reach another test or DEFAULT.
	 */
	private NamespacesImpl loadOrder() throws Exception {
		URL url = getClass().getResource("/xsd/order.xsd");
		XMLSchemaParser parser = new XMLSchemaParser();
		parser.parse(new InputStreamReader(url.openStream(), "UTF-8"), url.toString());
		NamespacesImpl namespaces = new NamespacesImpl();
		namespaces.load(parser.getSchemaNodes());
		return namespaces;
	}

	/**
	 * Parses each schema body, given without its schema element, in its own target namespace.
	 */
	private XMLSchemaParser parse(String... schemas) {
		// Arguments come in pairs of target namespace and schema body. For example, parse("urn:a",
		// body) wraps body with targetNamespace urn:a and system id "urn:a.xsd", which shows up in
		// the NAMESPACE_EXCEPTION message. Prefix b is bound to urn:b in every schema, so bodies
		// can refer to b: names.
		XMLSchemaParser parser = new XMLSchemaParser();
		for (int i = 0; i < schemas.length; i += 2) {
			parser.parse(new StringReader("<xs:schema xmlns:xs='" + XS + "' xmlns:b='urn:b' targetNamespace='"
					+ schemas[i] + "'>" + schemas[i + 1] + "</xs:schema>"), schemas[i] + ".xsd");
		}
		return parser;
	}

	/**
	 * Joins property names with single spaces and trims the trailing one; an empty list gives "".
	 */
	private static String names(List<IProperty> properties) {
		StringBuilder text = new StringBuilder();
		for (IProperty property : properties) {
			text.append(property.getName()).append(' ');
		}
		return text.toString().trim();
	}

	/**
	 * fail throws AssertionError, which slips past the XSDException clause, so an action that does
	 * not throw fails the test.
	 */
	private static void assertFails(String code, Runnable action) {
		try {
			action.run();
			fail(code);
		} catch (XSDException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void loadsTypesPropertiesAndGroups() throws Exception {
		NamespacesImpl namespaces = loadOrder();
		IType order = namespaces.getType(O, "Order");
		// The list includes note from a group and by from an attribute group, flattened into
		// Order.
		assertEquals("customer items note card cash comment shipping id created by",
				names(order.getAllProperties()));
		IProperty customer = order.getProperty("customer");
		assertEquals(0, customer.getMinOccurs());
		assertEquals(1, customer.getMaxOccurs());
		// a type of the imported namespace
		assertEquals("name since", names(customer.getType().getAllProperties()));
		IProperty items = order.getProperty("items");
		assertEquals("Item", items.getType().getName());
		// An unbounded maxOccurs is reported as Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, items.getMaxOccurs());
		assertTrue(items.isMany() && items.isElement() && items.isQualified());
		IProperty id = order.getProperty("id");
		// The attribute id is not an element, is single-valued and is required (minOccurs 1).
		assertTrue(!id.isElement() && !id.isMany() && id.getMinOccurs() == 1);
		assertSame(DataTypes.INT, id.getType());
		// group and attribute group members report the referencing type
		order = namespaces.getNamespaceTruth(O).getType("Order");
		// note and by are declared inside a group and an attribute group, yet each reports Order
		// as its containing type.
		assertSame(order, order.getProperty("note").getContainingType());
		assertTrue(order.getProperty("note").isMany());
		assertSame(order, order.getProperty("by").getContainingType());
		assertEquals("system", order.getProperty("by").getDefaultValue());
		// Order allows wildcard elements and attributes.
		assertTrue(order.isElementWildcard() && order.isAttrWildcard() && order.isComplexType());
		assertEquals(Integer.valueOf(5), namespaces.getType(O, "Item").getProperty("qty").getDefaultValue());
		// unsignedLong maps to BigInteger rather than Long because its values can exceed long.
		assertEquals(Integer.class, INamespaces.DEFAULT.getType(XS, "int").getMappingJavaClass());
		assertEquals(BigInteger.class, namespaces.getType(XS, "unsignedLong").getMappingJavaClass());
	}

	@Test
	public void derivesAndNamesAnonymousTypes() throws Exception {
		NamespacesImpl namespaces = loadOrder();
		IType special = namespaces.getType(O, "SpecialOrder");
		assertEquals("Order", special.getBaseType().getName());
		// Declared properties hold only SpecialOrder's own priority. All properties put it after
		// every property of Order.
		assertEquals("priority", names(special.getDeclaredProperties()));
		assertEquals(names(namespaces.getType(O, "Order").getAllProperties()) + " priority",
				names(special.getAllProperties()));
		// The anonymous type of Order's shipping element is named owner$element.
		IType shipping = namespaces.getType(O, "Order$shipping");
		assertTrue(shipping.isAnonymous());
		assertEquals("city date", names(shipping.getAllProperties()));
		// an element ref gives the referenced element
		IProperty order = namespaces.getType(O, "receipt").getProperty("order");
		assertEquals("Order", order.getType().getName());
		// minOccurs 0 comes from the ref site in receipt.
		assertEquals(0, order.getMinOccurs());
		// simple content
		IType code = namespaces.getType(O, "Code");
		// Code derives from Price, whose base is decimal. Only the attribute currency is a
		// property; the simple content text is not listed.
		assertEquals("Price", code.getBaseType().getName());
		assertSame(DataTypes.DECIMAL, code.getBaseType().getBaseType());
		assertEquals("currency", names(code.getAllProperties()));
		// simple types
		IType qty = namespaces.getType(O, "Qty");
		// Qty restricts int, so it is simple rather than complex and maps to Integer.
		assertTrue(qty.isSimpleType() && !qty.isComplexType());
		assertSame(DataTypes.INT, qty.getBaseType());
		assertEquals(Integer.class, qty.getMappingJavaClass());
		IType tags = namespaces.getType(O, "Tags");
		// Tags is a list type whose items are strings.
		assertTrue(tags.isList());
		assertSame(DataTypes.STRING, tags.getItemType());
		// an attribute of the included schema, in the including namespace
		assertEquals(Integer.valueOf(1), namespaces.getType(O, "Part").getProperty("count").getDefaultValue());
	}

	@Test
	public void changesTheModel() throws Exception {
		final NamespacesImpl namespaces = loadOrder();
		final IType order = namespaces.getType(O, "Order");
		final IType items = order.getProperty("items").getType();
		assertEquals("sku qty price tags", names(items.getAllProperties()));

		namespaces.addClassTypeMapping(StringBuilder.class, new QName(O, "Item"));
		// items was fetched before the mapping was added, yet it reports the new class.
		assertEquals(StringBuilder.class, items.getMappingJavaClass());

		// After deletion, lookup returns null, and the Item object fetched earlier fails with
		// NOT_FOUND_TYPE when asked for its properties.
		namespaces.deleteType(O, "Item");
		assertNull(namespaces.getType(O, "Item"));
		assertFails("NOT_FOUND_TYPE", new Runnable() {
			public void run() {
				items.getAllProperties();
			}
		});

		// Notes supplies Order's note, so Order's property list fails with NOT_FOUND_GROUP once
		// the group is gone.
		namespaces.deleteGroup(O, "Notes", true);
		assertFails("NOT_FOUND_GROUP", new Runnable() {
			public void run() {
				order.getAllProperties();
			}
		});

		namespaces.deleteProperty(O, "order", true);
		assertNull(namespaces.getProperty(O, "order", true));

		final IType customer = namespaces.getType("urn:common", "Customer");
		// Dropping urn:common removes its namespace, and the Customer type fetched earlier fails.
		namespaces.deleteNamespace("urn:common");
		assertNull(namespaces.getNamespaceTruth("urn:common"));
		assertFails("NOT_FOUND_TYPE", new Runnable() {
			public void run() {
				customer.getAllProperties();
			}
		});
		// the XML Schema namespace stays
		namespaces.deleteNamespace(XS);
		// The built-in int type is still the same DataTypes.INT after the delete call.
		assertSame(DataTypes.INT, namespaces.getNamespaceTruth(XS).getType("int"));
	}

	@Test
	public void reportsEveryErrorAtOnce() throws Exception {
		// urn:a defines T twice and has an element of the undefined type xs:nosuch. urn:b has a
		// member of a substitution group, which is reported as unsupported.
		XMLSchemaParser parser = parse("urn:a", "<xs:complexType name='T'><xs:sequence>"
				+ "<xs:element name='first' type='xs:string'/></xs:sequence></xs:complexType>"
				+ "<xs:complexType name='T'/><xs:element name='bad' type='xs:nosuch'/>",
				"urn:b", "<xs:element name='head' type='xs:string'/>"
				+ "<xs:element name='member' type='xs:string' substitutionGroup='b:head'/>");
		NamespacesImpl namespaces = new NamespacesImpl();
		try {
			namespaces.load(parser.getSchemaNodes());
			fail();
		} catch (NamespacesException e) {
			// There is one child per namespace with errors, in load order. Each child holds that
			// namespace's errors in document order.
			Throwable[] children = e.getChildren();
			assertEquals(2, children.length);
			Throwable[] errors = ((NamespaceException) children[0]).getChildren();
			assertEquals("DUPLICATE_TYPE", ((XSDException) errors[0]).getCode());
			assertEquals("NOT_EXIST_DATA_TYPE", ((XSDException) errors[1]).getCode());
			errors = ((NamespaceException) children[1]).getChildren();
			assertEquals(1, errors.length);
			assertEquals("UNSUPPORTED_DEFINITION", ((XSDException) errors[0]).getCode());

			// The printed trace starts with the outer code, then the namespace's system id and
			// namespace, then its first error.
			StringWriter text = new StringWriter();
			e.printStackTrace(new PrintWriter(text, true));
			String[] lines = text.toString().split("\\r?\\n");
			assertEquals("NAMESPACES_EXCEPTION", lines[0]);
			assertEquals("NAMESPACE_EXCEPTION: [urn:a.xsd, urn:a]", lines[1]);
			assertTrue(lines[2], lines[2].contains("DUPLICATE_TYPE"));
		}
		// the good definitions stay, the first T among them
		assertEquals("first", names(namespaces.getType("urn:a", "T").getAllProperties()));
		// head is kept, while member, the substitution group definition, is dropped.
		assertEquals("head", namespaces.getProperty("urn:b", "head", true).getName());
		assertNull(namespaces.getNamespaceTruth("urn:b").getProperty("member", true));
	}

	@Test
	public void connectsReferencesLoadedLater() throws Exception {
		NamespacesImpl namespaces = new NamespacesImpl();
		// User refers to b:Later, b:G and b:e before urn:b exists. The load still succeeds, and
		// only reading the properties fails, on the group.
		namespaces.load(parse("urn:a", "<xs:complexType name='User'><xs:sequence>"
				+ "<xs:element name='x' type='b:Later'/><xs:group ref='b:G'/><xs:element ref='b:e'/>"
				+ "</xs:sequence></xs:complexType>").getSchemaNodes());
		final IType user = namespaces.getType("urn:a", "User");
		assertFails("NOT_FOUND_GROUP", new Runnable() {
			public void run() {
				user.getAllProperties();
			}
		});
		// Once urn:b is loaded, the same User object resolves all three references. The group is
		// flattened into its one element g, giving x g e in order.
		namespaces.load(parse("urn:b", "<xs:group name='G'><xs:sequence><xs:element name='g' type='xs:int'/>"
				+ "</xs:sequence></xs:group><xs:element name='e' type='b:Later'/>"
				+ "<xs:complexType name='Later'><xs:attribute name='at' type='xs:unsignedLong'"
				+ " fixed='18446744073709551615'/></xs:complexType>")
				.getSchemaNodes());
		assertEquals("x g e", names(user.getAllProperties()));
		// The fixed value is above Long.MAX_VALUE and is kept exactly as a BigInteger, since at is
		// unsignedLong.
		assertEquals(new BigInteger("18446744073709551615"),
				user.getProperty("x").getType().getProperty("at").getFixedValue());
		assertEquals("Later", user.getProperty("e").getType().getName());
	}
}
