/*
 * Exercises the DataObject implementation built by DataFactory against the order schema loaded
 * into INamespaces.DEFAULT. Values are read and written by name, by Property and by index, and
 * typed setters convert to the property's class. Unset properties fall back to schema defaults. An
 * open type takes undeclared names as open content, while a closed type refuses them. Containment
 * is checked through list operations (add, set, iterators) and detach, each of which must give or
 * take the child's container.
 */
package com.peldelia.ext.data.sdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.helper.DataFactory;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExtendedDataObjectTest {

	@BeforeClass
	public static void loadModel() throws Exception {
		OrderModel.load();
	}

	/**
	 * Creates a data object of the named type in the urn:order namespace.
	 */
	private static DataObject create(String type) {
		return DataFactory.INSTANCE.create("urn:order", type);
	}

	@Test
	public void createsOrderAndReadsWritesItsProperties() {
		DataObject order = create("Order");
		StringBuilder names = new StringBuilder();
		for (Object property : order.getType().getProperties()) {
			names.append(((Property) property).getName()).append(' ');
		}
		// This string pins the order in which the type reports its properties, group members and
		// attributes included. Any change in the schema or in how groups are flattened breaks it.
		assertEquals("customer items note card cash comment shipping id created by", names.toString().trim());

		// typed setters convert to the property's class
		order.setString("id", "7");
		// The text "7" is stored as an Integer because id is typed int.
		assertEquals(Integer.valueOf(7), order.get("id"));
		Property comment = order.getType().getProperty("comment");
		// Access by index and by Property must reach the same slot. The index is looked up in
		// getInstanceProperties so it matches what get(int) and set(int) use.
		int index = order.getInstanceProperties().indexOf(comment);
		order.set(comment, "fragile");
		assertEquals("fragile", order.getString(index));
		order.set(index, "none");
		assertEquals("none", order.get(comment));
		// getList returns a live list, so adding to it changes the data object itself.
		order.getList("note").add("a");
		assertEquals("a", order.getList("note").get(0));

		// On a many-valued containment property, createDataObject appends the new object to the
		// list. It also records the order as its container and items as its containment property.
		DataObject item = order.createDataObject("items");
		assertSame(item, order.getList("items").get(0));
		assertSame(order, item.getContainer());
		assertEquals("items", item.getContainmentProperty().getName());
		// On a single-valued property the new object gets the property's declared type, Customer.
		DataObject customer = order.createDataObject("customer");
		assertSame(customer, order.getDataObject("customer"));
		assertSame(order, customer.getContainer());
		assertEquals("Customer", customer.getType().getName());
	}

	@Test
	public void unsetPropertyReadsSchemaDefault() {
		DataObject item = create("Item");
		// The unset qty reads the schema default of 5 without counting as set. After unset, the
		// same default comes back as an Integer.
		assertEquals(5, item.getInt("qty"));
		assertFalse(item.isSet("qty"));
		item.setInt("qty", 2);
		assertTrue(item.isSet("qty"));
		item.unset("qty");
		assertEquals(Integer.valueOf(5), item.get("qty"));
	}

	@Test
	public void simpleContentTypeHoldsItsTextInValue() {
		DataObject price = create("Price");
		// Price has simple content, so its element text lives in the property "value" and is
		// converted to BigDecimal.
		price.setString("value", "9.95");
		assertEquals(new BigDecimal("9.95"), price.get("value"));
	}

	@Test
	public void openTypeTakesUndeclaredNamesClosedTypeRefuses() {
		DataObject order = create("Order");
		// An undeclared name on the open Order reads null, becomes an open-content instance
		// property once set, and disappears again on unset.
		assertNull(order.get("gift"));
		order.set("gift", "wrap");
		assertEquals("wrap", order.get("gift"));
		assertTrue(order.getInstanceProperty("gift").isOpenContent());
		order.unset("gift");
		assertNull(order.getInstanceProperty("gift"));
		try {
			// Item is closed, so the same undeclared name is refused.
			create("Item").set("gift", "wrap");
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void containmentListGivesAndTakesContainer() {
		DataObject order = create("Order");
		List items = order.getList("items");
		DataObject a = create("Item"), b = create("Item"), c = create("Item");
		// The list steps run like this: set(0, b) replaces a, so a loses its container and b gains
		// it. add(0, a) makes the list [a, b], and removing the first element through the iterator
		// drops a again. listIter.set(c) turns [b] into [c]. After add(a) the list is [c, a]; two
		// next calls and two previous calls leave c as the last element returned, so remove takes
		// c out and a keeps the order as its container.
		items.add(a);
		items.set(0, b);
		assertNull(a.getContainer());
		assertSame(order, b.getContainer());
		items.add(0, a);
		Iterator iter = items.iterator();
		iter.next();
		iter.remove();
		assertNull(a.getContainer());
		ListIterator listIter = items.listIterator();
		listIter.next();
		listIter.set(c);
		assertSame(order, c.getContainer());
		assertNull(b.getContainer());
		items.add(a);
		listIter = items.listIterator();
		listIter.next();
		listIter.next();
		listIter.previous();
		listIter.previous();
		listIter.remove();
		assertNull(c.getContainer());
		assertSame(order, a.getContainer());
	}

	@Test
	public void singleContainmentAndDetach() {
		DataObject order = create("Order");
		DataObject customer = DataFactory.INSTANCE.create("urn:common", "Customer");
		// Setting a Customer from urn:common makes the order its container. Detaching clears that
		// link and unsets the property, while detaching an item removes it from the items list.
		order.set("customer", customer);
		assertSame(order, customer.getContainer());
		customer.detach();
		assertNull(customer.getContainer());
		assertFalse(order.isSet("customer"));
		DataObject item = order.createDataObject("items");
		item.detach();
		assertTrue(order.getList("items").isEmpty());
	}
}
