/*
 * Drives SDOXpathVisitor's static entry points on data objects of the order schema.
 * getValueByXPath reads along a slash path with 1-based list indexes. setValueByXPath writes and
 * converts text to the property's type. createValueByXPath also builds whatever is missing on the
 * way. Reads are lenient by default and return null for a missing step; passing false makes them
 * throw IllegalArgumentException. The schema is loaded once into the shared INamespaces.DEFAULT by
 * OrderModel before any test runs.
 */
package com.peldelia.data.sdo.impl.xpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.peldelia.ext.data.sdo.OrderModel;
import com.peldelia.ext.data.xpath.ObjectAccessorRegistry;

import commonj.sdo.DataObject;
import commonj.sdo.helper.DataFactory;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SDOXpathVisitorTest {

	@BeforeClass
	public static void loadModel() throws Exception {
		OrderModel.load();
	}

	/**
	 * Builds an order whose "items" containment list holds two items, A-1 then B-2. The tests
	 * index into it with 1-based positions.
	 */
	private static DataObject orderOfTwoItems() {
		DataObject order = DataFactory.INSTANCE.create("urn:order", "Order");
		order.createDataObject("items").set("sku", "A-1");
		order.createDataObject("items").set("sku", "B-2");
		return order;
	}

	@Test
	public void readsAndSetsByPath() {
		DataObject order = orderOfTwoItems();
		// Position 2 is 1-based, so it reaches the second item, B-2.
		assertEquals("B-2", SDOXpathVisitor.getValueByXPath(order, "items[2]/sku"));
		SDOXpathVisitor.setValueByXPath(order, "items[1]/qty", "7");
		// The text "7" comes back as an Integer, converted to the type of qty.
		assertEquals(Integer.valueOf(7), ((DataObject) order.getList("items").get(0)).get("qty"));
		// ~7 is the id attribute
		SDOXpathVisitor.setValueByXPath(order, "~7", "9");
		assertEquals(9, order.getInt("id"));
		// The accessor's delete unsets the property rather than storing null, so isSet reports
		// false afterwards.
		ObjectAccessorRegistry.getObjectAccessor(order.getClass()).deletePropertyValue(null, order, "id");
		assertFalse(order.isSet("id"));
	}

	@Test
	public void missingStepIsNullWhenLenientAndErrorWhenStrict() {
		DataObject order = orderOfTwoItems();
		// Both reads hit a missing step, one at an unset customer and one at a third item when
		// only two exist, and both yield null instead of failing.
		assertNull(SDOXpathVisitor.getValueByXPath(order, "customer/name"));
		assertNull(SDOXpathVisitor.getValueByXPath(order, "items[3]/sku"));
		try {
			SDOXpathVisitor.getValueByXPath(order, "customer/name", false);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void createsWhatIsMissingOnThePath() {
		DataObject order = orderOfTwoItems();
		// Customer is unset, so it is created as a child contained by the order before name is
		// written on it.
		SDOXpathVisitor.createValueByXPath(order, "customer/name", "Ann");
		DataObject customer = order.getDataObject("customer");
		assertEquals("Ann", customer.get("name"));
		assertSame(order, customer.getContainer());
		// With two items present, items[3] appends a third and writes its sku.
		SDOXpathVisitor.createValueByXPath(order, "items[3]/sku", "X");
		assertEquals(3, order.getList("items").size());
		assertEquals("X", ((DataObject) order.getList("items").get(2)).get("sku"));
		// a reference list gets the new object added, with no container
		DataObject receipt = DataFactory.INSTANCE.create("urn:order", "receipt");
		List picked = (List) ObjectAccessorRegistry.getObjectAccessor(receipt.getClass())
				.createPropertyValue(null, receipt, "picked");
		// Exactly one object is added, and its container stays null because a reference list does
		// not own it.
		assertEquals(1, picked.size());
		assertNull(((DataObject) picked.get(0)).getContainer());
	}
}
