package com.peldelia.ext.data.sdo.collection;

import com.peldelia.ext.data.sdo.ExtendedDataObject;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps the collection of a data object's many-valued property. Data objects added get the
 * container when the property is a containment one, and lose it when removed.
 */
public class ContainerAwareCollection implements Collection {

	protected Collection collection;

	protected DataObject container;

	protected Property containmentProperty;

	protected ContainerAwareCollection(DataObject container, Property containmentProperty, Collection collection) {
		this.container = container;
		this.containmentProperty = containmentProperty;
		this.collection = collection;
	}

	/**
	 * The list of the container's many-valued property, over the list that holds its items.
	 */
	public static ContainerAwareList createList(DataObject container, Property containmentProperty, List list) {
		return new ContainerAwareList(container, containmentProperty, list);
	}

	/**
	 * Gives the element the container, or takes it when container is null. Only data objects of
	 * a containment property are touched.
	 */
	protected void setContainer(Object element, DataObject container) {
		if (element instanceof ExtendedDataObject && containmentProperty.isContainment()) {
			((ExtendedDataObject) element).setContainer(container, container == null ? null
					: containmentProperty);
		}
	}

	protected void setContainer(Collection elements, DataObject container) {
		for (Object element : elements) {
			setContainer(element, container);
		}
	}

	public boolean add(Object o) {
		boolean result = collection.add(o);
		setContainer(o, container);
		return result;
	}

	public boolean addAll(Collection c) {
		boolean result = collection.addAll(c);
		if (result) {
			setContainer(c, container);
		}
		return result;
	}

	public void clear() {
		setContainer(collection, null);
		collection.clear();
	}

	public boolean contains(Object o) {
		return collection.contains(o);
	}

	public boolean containsAll(Collection c) {
		return collection.containsAll(c);
	}

	public boolean isEmpty() {
		return collection.isEmpty();
	}

	public Iterator iterator() {
		return new ContainerAwareIterator(collection.iterator());
	}

	public boolean remove(Object o) {
		boolean result = collection.remove(o);
		if (result) {
			setContainer(o, null);
		}
		return result;
	}

	/**
	 * Removes through the iterator, so that each removed element loses its container.
	 */
	public boolean removeAll(Collection c) {
		return removeWhere(c, true);
	}

	public boolean retainAll(Collection c) {
		return removeWhere(c, false);
	}

	private boolean removeWhere(Collection c, boolean contained) {
		boolean changed = false;
		for (Iterator iter = iterator(); iter.hasNext();) {
			if (c.contains(iter.next()) == contained) {
				iter.remove();
				changed = true;
			}
		}
		return changed;
	}

	public int size() {
		return collection.size();
	}

	public Object[] toArray() {
		return collection.toArray();
	}

	public Object[] toArray(Object[] a) {
		return collection.toArray(a);
	}

	/**
	 * Its remove takes the container from the element that next (or a list iterator's previous)
	 * returned last.
	 */
	class ContainerAwareIterator implements Iterator {

		protected Iterator iterator;

		protected Object last;

		public ContainerAwareIterator(Iterator iterator) {
			this.iterator = iterator;
		}

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public Object next() {
			last = iterator.next();
			return last;
		}

		public void remove() {
			iterator.remove();
			setContainer(last, null);
		}
	}
}
