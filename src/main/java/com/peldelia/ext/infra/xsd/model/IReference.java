package com.peldelia.ext.infra.xsd.model;

/**
 * A model object known by name, whose target is connected later.
 */
public interface IReference {

	void connect();

	void unconnect();

	boolean isConnected();

	void addChangeListener(IChangeListener listener);

	void removeChangeListener(IChangeListener listener);
}
