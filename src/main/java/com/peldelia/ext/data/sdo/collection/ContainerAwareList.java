package com.peldelia.ext.data.sdo.collection;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Wraps a List that is part of a containment relation. Elements added through the add/addAll methods get the
 * containing DataObject as their container, and elements removed or replaced through remove/set lose it.
 */
public class ContainerAwareList extends ContainerAwareCollection implements List {
	
	/**
	 * Instance field initializers such as `list` run after this super call returns. So the cast
	 * below reads `collection` as that constructor left it.
	 */
	protected ContainerAwareList(DataObject container, Property containmentProperty, Collection collection) {
		super(container,containmentProperty,collection);
	}

	/**
	 * A collection that is not a List fails here with ClassCastException while the object is being
	 * constructed.
	 */
	private List list = (List) collection;
	
	public void add(int index, Object element) {
		list.add(index, element);
		// The container is assigned only after the insert succeeds. If list.add throws, for
		// example on a bad index, the element keeps its previous container.
		setContainer(element, container);
	}
	public boolean addAll(int index, Collection c) {
		boolean result = list.addAll(index, c);
		// addAll returns false when nothing was added, for example when c is empty, and then no
		// container is assigned.
		if(result){
			setContainer(c, container);
		}
		return result;
	}
	public Object get(int index) {
		return list.get(index);
	}
	public int indexOf(Object o) {
		return list.indexOf(o);
	}
	public int lastIndexOf(Object o) {
		return list.lastIndexOf(o);
	}
	public ListIterator listIterator() {
		return new ContainerAwareListIterator(list.listIterator());
	}
	public ListIterator listIterator(int index) {
		return new ContainerAwareListIterator(list.listIterator(index));
	}
	public Object remove(int index) {
		Object old = list.remove(index);
		// The list may hold null elements. Removing a null skips setContainer.
		if(null != old){
			setContainer(old, null);
		}
		return old;
	}
	public Object set(int index, Object element) {
		Object old = list.set(index, element);
		// The replaced element loses its container, then the new one gets it (so setting the
		// same element again keeps it).
		if(null != old){
			setContainer(old, null);
		}
		setContainer(element, container);
		return old;
	}
	public List subList(int fromIndex, int toIndex) {
		return list.subList(fromIndex, toIndex);
	}
	
	/**
	 * Wraps ListIterator instances obtained from ContainerAwareList. Its add and set methods also assign
	 * the list's container to the new element; set and remove take it from the element that next or
	 * previous returned last.
	 */
	class ContainerAwareListIterator extends ContainerAwareIterator implements ListIterator {
		/**
		 * This initializer runs after super(iterator) returns, so it casts `iterator` as the
		 * superclass constructor left it.
		 */
		ListIterator listIterator = (ListIterator)iterator;
		public ContainerAwareListIterator(Iterator iterator) {
			super(iterator);
		}
		public void add(Object o) {
			listIterator.add(o);
			ContainerAwareList.this.setContainer(o,ContainerAwareList.this.container);
		}
		public boolean hasPrevious() {
			return listIterator.hasPrevious();
		}
		public int nextIndex() {
			return listIterator.nextIndex();
		}
		public Object previous() {
			last = listIterator.previous();
			return last;
		}
		public int previousIndex() {
			return listIterator.previousIndex();
		}
		public void set(Object o) {
			listIterator.set(o);
			// This runs after listIterator.set. If set throws, for example when called before next or
			// previous, no container changes. As in ContainerAwareList.set, the replaced element
			// loses its container before o gets it, and o is the element a later remove or set acts on.
			ContainerAwareList.this.setContainer(last,null);
			ContainerAwareList.this.setContainer(o,ContainerAwareList.this.container);
			last = o;
		}
	}
}
