/*
 * Checks XPathLocator.setValue on three kinds of root: nested maps and lists, beans with arrays
 * and lists, and DOM elements. With the create flag set, every missing step on the path is built
 * and every list or array is padded with nulls up to the 1-based index asked for. With the flag
 * cleared, a missing step throws XPathLocatorException and the root is left as it was. Each test
 * builds its own root.
 */
package com.eos.data.xpath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class XPathLocatorTest {

	private final XPathLocator locator = XPathLocator.getInstance();

	@Test
	public void createsMissingMapsAndLists() {
		Map root = new HashMap();
		// Index [2] is 1-based, so a two-entry list is made and slot 0 is filled with null. The
		// new map for "c" goes into slot 1.
		locator.setValue(root, "a/b[2]/c", "v", true);
		List b = (List) ((Map) root.get("a")).get("b");
		assertEquals(2, b.size());
		assertNull(b.get(0));
		assertEquals("v", ((Map) b.get(1)).get("c"));
	}

	@Test
	public void growsBeanCollections() {
		Bean bean = new Bean();
		// a missing bean and array are made of their declared classes, the array as long as asked
		locator.setValue(bean, "child/names[2]", "x", true);
		assertArrayEquals(new String[] { null, "x" }, bean.getChild().getNames());

		String[] names = { "a" };
		bean.setNames(names);
		// An array cannot grow, so names[3] on the one-element array leaves the bean holding a
		// three-element array. The old "a" is kept at index 0, index 1 is null, and "c" lands at
		// index 2.
		locator.setValue(bean, "names[3]", "c", true);
		assertArrayEquals(new String[] { "a", null, "c" }, bean.getNames());

		List list = bean.getList();
		locator.setValue(bean, "list[2]", "y", true);
		assertEquals(Arrays.asList(null, "y"), bean.getList());
		// Unlike the array, the list grows in place: the bean still holds the very list it started
		// with.
		assertSame(list, bean.getList());
	}

	@Test
	public void setsTextOfChildElements() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader("<r><a><b>1</b></a></r>")));
		Element root = doc.getDocumentElement();
		// One b already exists, so b[2] appends a second b after it. The next call creates both x
		// and y, since neither exists.
		locator.setValue(root, "a/b[2]", "2", true);
		locator.setValue(root, "x/y", "3", true);
		assertEquals("2", doc.getElementsByTagName("b").item(1).getTextContent());
		assertEquals("3", doc.getElementsByTagName("y").item(0).getTextContent());
	}

	@Test
	public void withoutCreateRefusesMissingSteps() {
		Map root = new HashMap();
		root.put("a", new ArrayList());
		try {
			// Key "b" is absent, so the first step fails and no entry is added.
			locator.setValue(root, "b/c", "v", false);
			fail();
		} catch (XPathLocatorException e) {
			assertFalse(root.containsKey("b"));
		}
		try {
			// The list under "a" is empty, so position 1 does not exist. Without create it is not
			// padded, and its size stays 0.
			locator.setValue(root, "a[1]", "v", false);
			fail();
		} catch (XPathLocatorException e) {
			assertEquals(0, ((List) root.get("a")).size());
		}
	}

	@Test(expected = XPathLocatorException.class)
	public void refusesUnknownBeanProperty() {
		// Even with create set, a name that matches no bean property cannot be made and is
		// refused.
		locator.setValue(new Bean(), "nothing", "v", true);
	}

	/**
	 * The bean's child has the bean's own class, so paths can descend through it. The names array
	 * starts out null, while the list starts as an empty ArrayList.
	 */
	public static class Bean {

		private Bean child;

		private String[] names;

		private List list = new ArrayList();

		public Bean getChild() {
			return child;
		}

		public void setChild(Bean child) {
			this.child = child;
		}

		public String[] getNames() {
			return names;
		}

		public void setNames(String[] names) {
			this.names = names;
		}

		public List getList() {
			return list;
		}

		public void setList(List list) {
			this.list = list;
		}
	}
}
