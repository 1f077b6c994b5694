package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.SchemaNode;

/**
 * Holds one hook per thread that is called for every schema node the parses of that thread start.
 */
public class ParseSynchronizationManager {

	/**
	 * A hook called when a schema node has been read with its attributes, before its children.
	 */
	public interface IParseSynchronization {

		void afterParse(IParseContext context, SchemaNode schemaNode);
	}

	private static ThreadLocal<IParseSynchronization> synchronization = new ThreadLocal<IParseSynchronization>();

	private ParseSynchronizationManager() {

	}

	public static IParseSynchronization getParseSynchronization() {
		return synchronization.get();
	}

	public static void setParseSynchronization(IParseSynchronization parseSynchronization) {
		synchronization.set(parseSynchronization);
	}

	public static void unsetParseSynchronization() {
		synchronization.remove();
	}

	/**
	 * Calls the thread's hook, if one is set.
	 */
	public static void executeParseSynchronization(IParseContext context, SchemaNode schemaNode) {
		IParseSynchronization parseSynchronization = synchronization.get();
		if (parseSynchronization != null) {
			parseSynchronization.afterParse(context, schemaNode);
		}
	}
}
