package com.peldelia.data.sdo.impl.xpath;

import java.util.LinkedList;

/**
 * The steps of a path, parsed once: one DataObjectNodePointer for each step between '/'.
 */
public class XPathQueue extends LinkedList<DataObjectNodePointer> {

	private static final long serialVersionUID = 2717018853587216946L;

	public XPathQueue(String xpath) {
		for (String step : xpath.split("/")) {
			add(new DataObjectNodePointer(step));
		}
	}
}
