package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.IXSDNode;

import javax.xml.namespace.QName;

/**
 * Node parser interface.
 * 
 */
public interface IXSDNodeParser {

	/**
	 * Return which qname need this parser to generate.
	 * 
	 * @return the xml qname
	 */
	QName getQName();

	/**
	 * parse a node.
	 * 
	 * @param context
	 *            is the current context
	 * @return return the new XSDNode which parsed by the parser
	 */
	IXSDNode parse(IParseContext context);
}
