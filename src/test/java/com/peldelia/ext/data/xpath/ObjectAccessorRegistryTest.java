/*
 * Checks which accessor ObjectAccessorRegistry hands out for each runtime class. Maps, lists,
 * sets, arrays, DOM elements and DOM node lists each get their own kind, and any other class falls
 * back to bean properties. Registering an accessor must take over a class whose accessor was
 * already looked up, and a null class is refused with XPathLocatorException.
 */
package com.peldelia.ext.data.xpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eos.data.xpath.XPathLocatorException;
import com.peldelia.data.xpath.impl.accessor.ArrayAccessor;
import com.peldelia.data.xpath.impl.accessor.BeanPropertyAccessor;
import com.peldelia.data.xpath.impl.accessor.ListAccessor;
import com.peldelia.data.xpath.impl.accessor.MapAccessor;
import com.peldelia.data.xpath.impl.accessor.SetAccessor;
import com.peldelia.data.xpath.impl.accessor.W3CElementAccessor;
import com.peldelia.data.xpath.impl.accessor.W3CNodeListAccessor;

import org.junit.Test;
import org.w3c.dom.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilderFactory;

public class ObjectAccessorRegistryTest {

	@Test
	public void findsAccessorForEachKind() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		// Without a document element, getDocumentElement would return null, and accessor would
		// fail calling getClass on it.
		doc.appendChild(doc.createElement("r"));
		assertEquals(MapAccessor.class, accessor(new HashMap()));
		assertEquals(ListAccessor.class, accessor(new ArrayList()));
		assertEquals(SetAccessor.class, accessor(new HashSet()));
		assertEquals(ArrayAccessor.class, accessor(new String[0]));
		// the JDK's elements are node lists too
		assertEquals(W3CElementAccessor.class, accessor(doc.getDocumentElement()));
		assertEquals(W3CNodeListAccessor.class, accessor(doc.getElementsByTagName("r")));
		// StringBuilder is none of the collection or DOM kinds, so it gets the bean property
		// accessor.
		assertEquals(BeanPropertyAccessor.class, accessor(new StringBuilder()));
	}

	@Test
	public void newAccessorTakesOverCachedClass() {
		// Looking Items up first makes the registry produce the plain ListAccessor, because Items
		// is a list. The registration below must then replace that earlier answer.
		assertEquals(ListAccessor.class, accessor(new Items()));
		ObjectAccessor items = new ListAccessor() {
			// Accepting only Items.class keeps every other list class on the stock ListAccessor.
			public boolean accept(Class parentClass) {
				return parentClass == Items.class;
			}

			public int getOrder() {
				return 1;
			}
		};
		ObjectAccessorRegistry.registerObjectAccessor(items);
		assertSame(items, ObjectAccessorRegistry.getObjectAccessor(Items.class));
	}

	@Test(expected = XPathLocatorException.class)
	public void refusesNull() {
		ObjectAccessorRegistry.getObjectAccessor(null);
	}

	/**
	 * Returns the class of the chosen accessor, so the tests compare kinds rather than instances.
	 */
	private static Class accessor(Object value) {
		return ObjectAccessorRegistry.getObjectAccessor(value.getClass()).getClass();
	}

	/**
	 * Items is a separate ArrayList subclass, so overriding its accessor leaves ArrayList itself
	 * alone.
	 */
	static class Items extends ArrayList {
	}
}
