/*
 * Parses order.xsd from the test resources and loads it into the shared INamespaces.DEFAULT.
 * Whether Order is already defined decides if anything is done, so repeat calls from any test
 * class are no-ops. The method is synchronized, so two callers cannot both pass that check and
 * load twice.
 */
package com.peldelia.ext.data.sdo;

import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;

import java.io.InputStreamReader;
import java.net.URL;

/**
 * Loads the order schema into INamespaces.DEFAULT once, for the data object tests.
 */
public class OrderModel {

	public static synchronized void load() throws Exception {
		// The Order type works as the marker that the schema is present, including when another
		// class loaded the same file.
		if (INamespaces.DEFAULT.getType("urn:order", "Order") == null) {
			URL url = OrderModel.class.getResource("/xsd/order.xsd");
			XMLSchemaParser parser = new XMLSchemaParser();
			parser.parse(new InputStreamReader(url.openStream(), "UTF-8"), url.toString());
			INamespaces.DEFAULT.load(parser.getSchemaNodes());
		}
	}
}
