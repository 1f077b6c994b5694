package com.peldelia.infra.xsd.impl.node;

/**
 * Parse process interface.
 * 
 */
public interface IParseContext extends com.peldelia.ext.infra.xsd.node.parser.IParseContext {

}
