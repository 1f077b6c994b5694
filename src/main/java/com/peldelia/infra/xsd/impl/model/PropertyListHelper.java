/*
 * Removes list entries whose name occurs again later, so only the last entry per name is kept.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyListHelper {

	public PropertyListHelper() {
		super();
	}

	public static void removeRepeate(List<IProperty> properties) {
		// Used as a set of names already seen, scanning from the end.
		Map<String, String> map = new HashMap<String, String>();
		// Going backwards keeps unvisited indexes stable while removing. For names [a, b, a] index
		// 2 keeps a, index 1 keeps b, index 0 drops a, leaving [b, a].
		for (int index = properties.size() - 1; index >= 0; index--) {
			String propertyName = properties.get(index).getName();
			if (map.containsKey(propertyName)) {
				properties.remove(index);
			} else {
				map.put(propertyName, propertyName);
			}
		}
	}

}
