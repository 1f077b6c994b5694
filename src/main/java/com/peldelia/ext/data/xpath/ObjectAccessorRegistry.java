/*
 * Chooses the ObjectAccessor for a Java class and caches the choice per class. On a cache miss,
 * getObjectAccessor scans objectAccessors in ascending getOrder. It caches the first accessor
 * whose accept returns true, or a BeanPropertyAccessor when none accepts, and a null class throws.
 * registerObjectAccessor adds an accessor and evicts the cached classes it accepts, so those
 * classes are scanned again on their next lookup.
 */
package com.peldelia.ext.data.xpath;

import com.eos.data.xpath.XPathLocatorException;
import com.peldelia.data.sdo.impl.xpath.quick.ContainerAwareListAccesor;
import com.peldelia.data.sdo.impl.xpath.quick.DataObjectAccessor;
import com.peldelia.data.sdo.impl.xpath.quick.StaticDataObjectAccessor;
import com.peldelia.data.xpath.impl.accessor.ArrayAccessor;
import com.peldelia.data.xpath.impl.accessor.BeanPropertyAccessor;
import com.peldelia.data.xpath.impl.accessor.ListAccessor;
import com.peldelia.data.xpath.impl.accessor.MapAccessor;
import com.peldelia.data.xpath.impl.accessor.SetAccessor;
import com.peldelia.data.xpath.impl.accessor.W3CElementAccessor;
import com.peldelia.data.xpath.impl.accessor.W3CNodeListAccessor;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectAccessorRegistry {

	private ObjectAccessorRegistry() {

	}

	/**
	 * 按getOrder()排序；比较结果从不为0，因此order相同的accessor也都会被保留
	 */
	public static SortedSet<ObjectAccessor> objectAccessors = new TreeSet<ObjectAccessor>(new Comparator<ObjectAccessor>() {
		// Equal orders also return -1, so the TreeSet keeps every accessor. Because TreeMap
		// compares the new element against the existing ones, an accessor registered later
		// iterates before earlier ones that have the same order.
		public int compare(ObjectAccessor o1, ObjectAccessor o2) {
			if (o1.getOrder() > o2.getOrder()) {
				return 1;
			} else {
				return -1;
			}

		}
	});

	private static ObjectAccessor defaultObjectAccessor = new BeanPropertyAccessor();

	private static Map<Class, ObjectAccessor> classObjectAccessorMapping = new ConcurrentHashMap<Class, ObjectAccessor>();

	/**
	 * Eviction also drops classes that were cached to the default accessor. The ConcurrentHashMap
	 * key-set iterator supports remove during iteration.
	 */
	public static void registerObjectAccessor(ObjectAccessor objectAccessor) {
		objectAccessors.add(objectAccessor);
		Iterator<Class> iter = classObjectAccessorMapping.keySet().iterator();
		while(iter.hasNext()){
			Class	clazz = iter.next();
			if (objectAccessor.accept(clazz)) {
				iter.remove();
			}
		}
	}

	static {
		// Static initializers run in text order, so this block must come after the fields.
		// registerObjectAccessor iterates classObjectAccessorMapping, which would otherwise still
		// be null here.
		registerObjectAccessor(new ListAccessor());
		registerObjectAccessor(new W3CNodeListAccessor());
		registerObjectAccessor(new W3CElementAccessor());
		registerObjectAccessor(new SetAccessor());
		registerObjectAccessor(new ArrayAccessor());
		registerObjectAccessor(new MapAccessor());
		registerObjectAccessor(new DataObjectAccessor());
		registerObjectAccessor(new StaticDataObjectAccessor());
		registerObjectAccessor(new ContainerAwareListAccesor());
	}

	public static ObjectAccessor getObjectAccessor(Class clazz) {
		if(clazz== null){
			throw new XPathLocatorException("cannot find PropertyAccessor for class 'null'!");
		}
		ObjectAccessor cachedPropertyAccessor = classObjectAccessorMapping.get(clazz);
		if (cachedPropertyAccessor == null) {
			for (ObjectAccessor propertyAccessor : objectAccessors) {
				if (propertyAccessor.accept(clazz)) {
					classObjectAccessorMapping.put(clazz, propertyAccessor);
					return propertyAccessor;
				}
			}
			classObjectAccessorMapping.put(clazz, defaultObjectAccessor);
			return defaultObjectAccessor;
		} else {
			return cachedPropertyAccessor;
		}
		
	}

}
