/*
 * Reads and writes values in an SDO data object by an xpath string, parsing each distinct path
 * text once into a queue of node pointers kept in a shared cache of up to 512 entries. Reads walk
 * every step from the root, while writes walk all but the last step and hand the value to the last
 * pointer. Creating a value along a path is passed to XPathLocator with its flag set to true.
 */
package com.peldelia.data.sdo.impl.xpath;

import com.eos.data.xpath.XPathLocator;

import commonj.sdo.DataObject;

import org.apache.commons.collections.map.LRUMap;

public class SDOXpathVisitor {

	private static final LRUMap	parsedXPaths	= new LRUMap(512);
	
	/**
	 * The lock guards the LRUMap, which commons-collections does not synchronize itself, so
	 * threads share one parsed queue per exact xpath text.
	 */
	private static synchronized XPathQueue getXPathQueue(String xpath){
		XPathQueue steps = (XPathQueue) parsedXPaths.get(xpath);
		if (null == steps) {
			steps = new XPathQueue(xpath);
			parsedXPaths.put(xpath, steps);
		}
		return steps;
	}

	/**
	 * 通过xpath 在sdo 寻找值
	 * 
	 * @param sdo
	 * @param xpath
	 * @return
	 */
	public static Object getValueByXPath(DataObject sdo, String xpath) {
		return getValueByXPath(sdo, xpath, true);
	}

	public static Object getValueByXPath(DataObject sdo, String xpath,
			boolean lenient) {
		XPathQueue steps = getXPathQueue(xpath);
		Object parentObject = sdo;
		
		for (DataObjectNodePointer pointer : steps) {
			// In lenient mode a null part-way along the path ends the walk with null; otherwise
			// the null is handed to the next pointer.
			if (lenient && null == parentObject) {
				return null;
			}
			parentObject = pointer.getValue(parentObject);
		}
		return parentObject;
	}

	/**
	 * 通过xpath 在sdo中设置值
	 * 
	 * @param sdo
	 * @param xpath
	 */
	public static void setValueByXPath(DataObject sdo, String xpath,Object value) {
		XPathQueue steps = getXPathQueue(xpath);
		
	
		Object parentObject = sdo;
		
		// Stopping one step short leaves parentObject as the holder of the last step; for a
		// one-step path the loop is skipped and the value is set on sdo itself.
		for (int i = 0; i < steps.size() - 1; i++) {
			parentObject = steps.get(i).getValue(parentObject);
		}
		steps.getLast().setValue(parentObject,value);
	}

	public static void createValueByXPath(DataObject sdo, String xpath,Object value){
		XPathLocator.getInstance().setValue(sdo,xpath, value, true);
	}
}
