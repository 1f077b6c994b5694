/*
 * Drives one schema parse over a StAX stream: each start element goes to the parser registered for
 * its QName, the new node is attached to the node on top of resultStack and then pushed, and each
 * end element pops. Node parsers read the current element's attributes and resolve prefixes back
 * through this context while the reader sits on that element. Each schema node found gets its
 * location set, passes through ParseSynchronizationManager and is appended to schemaNodes, whose
 * last entry is the current schema.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver2;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;
import com.peldelia.infra.xsd.impl.StaxFactoryProvider;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Default parse context, reading the schema through a StAX stream reader.
 * 
 */
public class DefaultParseContext implements IParseContext {

	private String schemaLocation;

	private Reader reader;

	private static XMLInputFactory inputFactory = StaxFactoryProvider.getXMLInputFactory();

	private XMLStreamReader streamReader;

	private ILocationResolver resolver;
	
	private XMLSchemaParser xmlSchemaParser;

	private FastStack resultStack = new FastStack(16);

	private List<SchemaNode> schemaNodes = new ArrayList<SchemaNode>();

	private boolean start;

	public DefaultParseContext(Reader reader, String schemaLocation, ILocationResolver resolver, XMLSchemaParser xmlSchemaParser) {
		this.reader = reader;
		this.schemaLocation = schemaLocation;
		this.resolver = resolver;
		// A resolver that also implements ILocationResolver2 receives this context before
		// xmlSchemaParser is assigned, so getXMLSchemaParser returns null during that call.
		if (this.resolver instanceof ILocationResolver2) {
			((ILocationResolver2) this.resolver).setParseContext(this);
		}
		this.xmlSchemaParser = xmlSchemaParser;
		this.schemaNodes = new ArrayList<SchemaNode>();
	}

	private void init() {
		try {
			streamReader = inputFactory.createXMLStreamReader(reader);
		} catch (Throwable e) {
			throw new XSDException("PARSE_EXCEPTION",
					new Object[] { schemaLocation }, e);
		}
	}

	public void parse() {
		// start is true only while parse runs, since the finally block clears it, so this rejects
		// a nested call made during parsing.
		if (start) {
			throw new XSDException("PARSE_EXCEPTION",
					"cannot invoke parse again.", new Object[] { schemaLocation });
		}
		// With no parsers registered, the reader is never read and no nodes are produced.
		if (XSDNodeParserRegistry.isEmpty()) {
			return;
		}
		init();
		start = true;
		int event = -1;
		boolean interrupt = false;
		try {
			while (!interrupt && (event = streamReader.next()) != XMLStreamConstants.END_DOCUMENT) {
				switch (event) {
				case XMLStreamConstants.START_DOCUMENT:
				case XMLStreamConstants.START_ELEMENT: {
					QName qname = streamReader.getName();
					IXSDNodeParser parser = getParser(qname);
					if (parser == null) {
						// Unknown elements before the first schema node, such as elements wrapping
						// the schema, get a null placeholder so the matching end element's pop
						// stays balanced; once a schema node exists, an unknown element is an
						// error.
						if (getSchemaNode() == null) {
							resultStack.push(null);
							break;
						}
						throw new XSDException("PARSE_EXCEPTION",
								"cannot found xsd node parser for qname '"
										+ qname + "'", new Object[] { schemaLocation });
					}
					IXSDNode xsdNode = parser.parse(this);
					IXSDNode parentNode = getParentNode();
					if (parentNode != null) {
						parentNode.addChild(xsdNode);
					}
					if (xsdNode instanceof SchemaNode) {
						SchemaNode schemaNode = (SchemaNode)xsdNode;
						schemaNode.setLocation(schemaLocation);
						ParseSynchronizationManager.executeParseSynchronization(this, schemaNode);
						schemaNodes.add(schemaNode);
					}
					resultStack.push(xsdNode);
					break;
				}
				case XMLStreamConstants.END_ELEMENT: {
					// Closing the WSDL types element stops the loop, and falling through into the
					// next case still pops its entry.
					if (Constants.WSDL_TYPES.equals(streamReader.getName())) {
						interrupt = true;
					}
				}
				case XMLStreamConstants.END_DOCUMENT:
					resultStack.pop();
					break;
				default:
					break;
				}
			}
		} catch (XMLStreamException e) {
			throw new XSDException("PARSE_EXCEPTION",
					new Object[] { schemaLocation }, e);
		} finally {
			start = false;
		}
	}

	private IXSDNodeParser getParser(QName qname) {
		return XSDNodeParserRegistry.getParser(qname);
	}

	public String getAttributeValue(String localName) {
		return getAttributeValue(null, localName);
	}

	public String getAttributeValue(String namespaceURI, String localName) {
		return streamReader.getAttributeValue(namespaceURI, localName);
	}

	/**
	 * The top may be a null placeholder, and it is null when the stack is empty; in both cases the
	 * new node is not attached to any parent.
	 */
	public IXSDNode getParentNode() {
		return (IXSDNode) resultStack.peek();
	}

	public String getNamespaceURI(String prefix) {
		if (prefix == null) {
			prefix = "";
		}
		return streamReader.getNamespaceURI(prefix);
	}

	public int getAttributeCount() {
		return streamReader.getAttributeCount();
	}

	public String getAttributeLocalName(int i) {
		return streamReader.getAttributeLocalName(i);
	}

	public String getAttributeNamespace(int i) {
		return streamReader.getAttributeNamespace(i);
	}

	public String getAttributePrefix(int i) {
		return streamReader.getAttributePrefix(i);
	}

	public String getAttributeValue(int i) {
		return streamReader.getAttributeValue(i);
	}

	public QName convert(String qname) {
		// Resolves the prefix before the first colon in the reader's current scope, or the default
		// namespace when there is none; with no colon idx is -1, so substring(0) keeps the whole
		// text, e.g. "string" stays "string" while "xs:string" yields local part "string".
		int idx = qname.indexOf(":");
		String namespace = null;
		if (idx > -1) {
			namespace = streamReader.getNamespaceURI(qname.substring(0, idx));
		} else {
			namespace = streamReader.getNamespaceURI("");
		}
		return new QName(namespace, qname.substring(idx + 1));
	}

	public ILocationResolver getLocationResolver() {
		return resolver;
	}

	public SchemaNode getSchemaNode() {
		return schemaNodes.size() == 0 ? null : schemaNodes
				.get(schemaNodes.size() - 1);
	}

	public List<SchemaNode> getSchemaNodes() {
		return schemaNodes;
	}
	
	public XMLSchemaParser getXMLSchemaParser() {
		return this.xmlSchemaParser;
	}
}
