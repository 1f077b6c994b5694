package com.peldelia.ext.infra.xsd.model;

/**
 * Told when a reference's target changes.
 */
public interface IChangeListener {

	void targetChanged(Object oldTarget, Object newTarget);
}
