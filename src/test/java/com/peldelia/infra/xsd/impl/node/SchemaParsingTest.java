/*
 * Exercises XMLSchemaParser end to end on resources, a plain file and inline strings. Each test
 * creates a new parser, calls parse with a reader and a location, and only then reads
 * getSchemaNodes. It walks the resulting tree by child index and checks typed node properties. For
 * order.xsd the array holds the imported and included documents ahead of the document that names
 * them. Failure cases check an XSDException code, or that a missing import does not stop parsing.
 */
package com.peldelia.infra.xsd.impl.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;
import com.peldelia.infra.xsd.impl.node.nodes.AnyNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.DocumentationNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;
import com.peldelia.infra.xsd.impl.node.nodes.UnionNode;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

public class SchemaParsingTest {

	/**
	 * Opening tag that binds the xs prefix to the XML Schema namespace; the string tests append
	 * children and the closing tag to it.
	 */
	private static final String XS = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>";

	/**
	 * Reads a classpath resource as UTF-8 and gives the parser its URL form as the document
	 * location.
	 */
	private static SchemaNode[] parse(String resource) throws Exception {
		URL url = SchemaParsingTest.class.getResource(resource);
		XMLSchemaParser parser = new XMLSchemaParser();
		parser.parse(new InputStreamReader(url.openStream(), "UTF-8"), url.toExternalForm());
		return parser.getSchemaNodes();
	}

	/**
	 * Returns only the first schema node, which fits inputs that hold a single schema.
	 */
	private static SchemaNode parseString(String xsd, String location) {
		XMLSchemaParser parser = new XMLSchemaParser();
		parser.parse(new StringReader(xsd), location);
		return parser.getSchemaNodes()[0];
	}

	/**
	 * Follows indices in order, so child(order, 0, 0) is the first child of the first child; a bad
	 * index throws from List.get.
	 */
	private static IXSDNode child(IXSDNode node, int... path) {
		for (int i : path) {
			node = node.getChildren().get(i);
		}
		return node;
	}

	@Test
	public void parsesSchemaWithImportAndInclude() throws Exception {
		SchemaNode[] nodes = parse("/xsd/order.xsd");
		assertEquals(3, nodes.length);
		assertEquals("urn:common", nodes[0].getTargetNamespace());
		// the no-namespace include takes the includer's namespace
		assertNull(nodes[1].getDeclaredTargetNamespace());
		assertEquals("urn:order", nodes[1].getTargetNamespace());
		SchemaNode order = nodes[2];
		assertEquals("urn:order", order.getTargetNamespace());
		// Every index path below depends on the order of declarations in order.xsd, so reordering
		// that file shifts these paths.
		assertEquals("en", ((DocumentationNode) child(order, 0, 0)).getLang());

		// Order: sequence(customer, items, group, choice, comment, shipping, any), attributes
		IXSDNode orderType = child(order, 3);
		ElementNode items = (ElementNode) child(orderType, 0, 1);
		// An unbounded maxOccurs is expected to come back as Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, items.getMaxOccurs().intValue());
		assertEquals(new QName("urn:order", "Item"), items.getType());
		assertEquals(Constants.Form.QUALIFIED, items.getForm());
		assertEquals(Constants.ProcessContents.LAX, ((AnyNode) child(orderType, 0, 6)).getProcessContents());
		AttributeNode id = (AttributeNode) child(orderType, 1);
		assertEquals(Constants.Use.REQUIRED, id.getUse());
		// The attribute's form is expected to be null, while the element above has QUALIFIED.
		assertNull(id.getForm());
		assertEquals(Constants.INT_TYPE, id.getType());

		UnionNode union = (UnionNode) child(order, 12, 0);
		assertEquals(2, union.getMemberTypes().length);
		assertEquals(Constants.STRING_TYPE, union.getMemberTypes()[1]);
		List<IXSDNode> constraints = child(order, 16).getChildren();
		assertEquals(Constants.UNIQUE, constraints.get(2).getQName());
		assertEquals(Constants.SELECTOR, child(constraints.get(2), 0).getQName());
	}

	@Test
	public void importCycleStops() throws Exception {
		// cycleA and its import refer to each other, so the parse must stop at two nodes instead
		// of looping.
		assertEquals(2, parse("/parse/cycleA.xsd").length);
		// Given by a plain path, the first document is still the one its import names back.
		File file = new File(SchemaParsingTest.class.getResource("/parse/cycleA.xsd").toURI());
		XMLSchemaParser parser = new XMLSchemaParser();
		// The location here is an absolute file path rather than a URL.
		parser.parse(new FileReader(file), file.getAbsolutePath());
		assertEquals(2, parser.getSchemaNodes().length);
	}

	@Test
	public void parsesWsdlTypes() throws Exception {
		SchemaNode[] nodes = parse("/parse/service.wsdl");
		// Only the schema in the WSDL is expected to become a node.
		assertEquals(1, nodes.length);
		assertEquals("ping", ((ElementNode) child(nodes[0], 0)).getName());
	}

	@Test
	public void unknownElementFails() {
		try {
			// xs:foo is not a schema element, so parsing must throw; fail() catches a run that
			// accepts it silently.
			parseString(XS + "<xs:foo/></xs:schema>", "mem.xsd");
			fail();
		} catch (XSDException e) {
			assertEquals("PARSE_EXCEPTION", e.getCode());
		}
	}

	@Test
	public void unreadableImportIsSkipped() {
		SchemaNode node = parseString(XS + "<xs:import namespace='urn:x' schemaLocation='none.xsd'/></xs:schema>",
				"file:/nowhere/main.xsd");
		// none.xsd cannot be read from the missing directory, yet no exception escapes and the
		// import element stays as the only child.
		assertEquals(1, node.getChildren().size());
	}

	@Test
	public void copiedAttributesKeepValues() {
		Attributes attributes = new Attributes();
		attributes.addAttribute("p", "a", "urn:x", "1");
		// The copy must keep prefix, local name, namespace and value; getValue looks up by local
		// name, then namespace URI.
		Attributes copy = new Attributes(attributes);
		assertEquals("1", copy.getValue("a", "urn:x"));
		assertEquals("p", copy.getPrefix(0));
	}
}
