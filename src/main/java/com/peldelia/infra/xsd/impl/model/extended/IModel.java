/*
 * Lifecycle hooks every model object carries: resolve, link, destory, and dropping cached results.
 */
package com.peldelia.infra.xsd.impl.model.extended;

import java.io.Serializable;

public interface IModel extends Serializable {
	void resolve();
	
	void link();
	
	void destory();
	
	void invalidateCacheResult();
}
