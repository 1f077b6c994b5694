/*
 * Base for lazily bound references. Each one holds a nullable target; subclasses supply connect(),
 * which link() calls to look the target up, and notFoundTarget(), which getTarget() calls when no
 * target is set. Every setTarget call, including the null set by unconnect() and destory(),
 * notifies the registered change listeners with the old and new target. Adding, removing and
 * listing listeners are synchronized.
 */
package com.peldelia.infra.xsd.impl.model.reference;

import com.peldelia.ext.infra.xsd.model.IChangeListener;
import com.peldelia.ext.infra.xsd.model.IReference;
import com.peldelia.infra.xsd.impl.model.extended.IModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractReferenceModel<T> implements IReference,IModel{
	private T target;

	abstract void notFoundTarget();
	
	public T getTarget() {
		// In the group and property subclasses notFoundTarget throws, so their delegating getters
		// fail with an XSDException instead of a NullPointerException; if a subclass returns
		// normally, null is returned.
		if(target == null){
			notFoundTarget();
		}
		return target;
	}
	public boolean isConnected(){
		return target != null;
	}
	
	public void unconnect(){
		setTarget(null);
	}
	public void destory(){
		unconnect();
	}

	public void link() {
		connect();
	}
	
	public void resolve(){
		
	}
	
	public void invalidateCacheResult(){
		
	}	
	public void setTarget(T target){
		T oldTarget = this.target;
		this.target = target;
		// Listeners fire on every call, even when the new target is the same object as the old
		// one.
		fireListeners(oldTarget,target);
	}	

	private List<IChangeListener> listeners;

	public synchronized void addChangeListener(IChangeListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<IChangeListener>();
		}
		listeners.add(listener);
	}
	/**
	 * Shared zero-length result, so listing an empty listener set allocates nothing.
	 */
	private static final IChangeListener[] EMPTY_LISTENERS = new IChangeListener[0];
	public synchronized IChangeListener[] getListeners() {
		if (listeners == null || listeners.size() == 0) {
			return EMPTY_LISTENERS;
		}
		return listeners.toArray(new  IChangeListener[listeners.size()]);
	}

	public synchronized void removeChangeListener(IChangeListener listener) {
		if(listeners == null){
			return ;
		}
		int idx = listeners.indexOf(listener);
		if (idx > -1) {
			listeners.remove(idx);
		}

	}

	/**
	 * Listeners run in the order they were added, on the caller's thread. They run from a copy, so
	 * a listener may add or remove listeners meanwhile.
	 */
	void fireListeners(Object oldTarget,Object newTarget) {
		if (listeners != null) {
			Iterator<IChangeListener> it = Arrays.asList(getListeners()).iterator();
			while (it.hasNext()) {
				IChangeListener listener = it.next();
				listener.targetChanged(oldTarget, newTarget);
			}
		}
	}
}
