package com.peldelia.infra.xsd.impl.node;

/**
 * Special FastStack.
 * 
 */
public class FastStack {

	private Object[] elements;
	private int index;

	/**
	 * constructor.
	 */
	public FastStack() {
		this(8);
	}

	/**
	 * constructor.
	 * 
	 * @param initialCapacity
	 */
	public FastStack(int initialCapacity) {
		elements = new Object[initialCapacity];
	}

	/**
	 * 压栈操作.
	 * 
	 * @param value
	 * @return
	 */
	public Object push(Object value) {
		// Doubles when one free slot remains; capacity 16 becomes 32 when the 16th element is
		// pushed. Capacity must be positive, since 0 doubled stays 0.
		if (index + 1 >= elements.length) {
			ensureCapacity(elements.length * 2);
		}
		elements[index++] = value;
		return value;
	}

	/**
	 * 弹栈操作.
	 * 
	 * @return
	 */
	public Object pop() {
		// Popping an empty stack throws. The slot is cleared so the popped object can be
		// collected.
		Object result = elements[--index];
		elements[index] = null;
		return result;
	}

	/**
	 * 返回当前元素.
	 * 
	 * @return
	 */
	public Object peek() {
		// Returns null both when empty and when null was pushed; callers cannot tell the two
		// apart.
		return index == 0 ? null : elements[index - 1];
	}

	/**
	 * 返回栈大小.
	 * @return
	 */
	public int size() {
		return index;
	}

	/**
	 * get element in the stack.
	 * @param i
	 * @return
	 */
	public Object get(int i) {
		// Indexes from the bottom and is not checked against size().
		return elements[i];
	}

	/**
	 * check is empty.
	 * @return true if it is empty.
	 */
	public boolean isEmpty() {
		return index <= 0;
	}

	/**
	 * ensure the capacity.
	 * @param newCapacity
	 */
	private void ensureCapacity(int newCapacity) {
		Object[] newElements = new Object[newCapacity];
		System.arraycopy(elements, 0, newElements, 0, Math.min(index,
				newCapacity));
		elements = newElements;
	}

	public String toString() {
		StringBuffer result = new StringBuffer("[");
		for (int i = 0; i < index; i++) {
			if (i > 0) {
				result.append(", ");
			}
			result.append(elements[i]);
		}
		result.append(']');
		return result.toString();
	}
}
