package com.peldelia.ext.infra.xsd.node.parser;

import com.peldelia.ext.infra.xsd.node.IXSDNode;

/**
 * A location resolver that is told which parse and which import or include node it resolves for.
 */
public interface ILocationResolver2 extends ILocationResolver {

	void setParseContext(IParseContext context);

	void setCurrentNode(IXSDNode node);
}
