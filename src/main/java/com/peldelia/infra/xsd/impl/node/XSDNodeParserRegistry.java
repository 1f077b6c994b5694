/*
 * Maps each XSD element QName to one shared parser instance that reads that element into its node.
 * The static block builds each parser once at class initialization and files it under the QName
 * the parser itself reports, so lookups depend on getQName, not on the class name. After
 * initialization the map is only read: getParser is a plain hash lookup, and the same parser
 * objects serve every caller, so any per-parse state kept in parser fields would be shared between
 * parses.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.infra.xsd.impl.node.parser.AllNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.AnnotationNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.AnyAttributeNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.AnyNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.AttributeGroupNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.AttributeNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.ChoiceNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.ComplexContentNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.ComplexTypeNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.DocumentationNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.ElementNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.EnumerationNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.ExtensionNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.FieldNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.FractionDigitsNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.GroupNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.ImportNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.IncludeNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.KeyNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.KeyrefNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.LengthNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.ListNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.MaxExclusiveNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.MaxInclusiveNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.MaxLengthNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.MinExclusiveNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.MinInclusiveNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.MinLengthNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.NotationNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.PatternNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.RedefineNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.RestrictionNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.SchemaNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.SelectorNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.SequenceNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.SimpleContentNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.SimpleTypeNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.TotalDigitsNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.UnionNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.UniqueNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.WhiteSpaceNodeParser;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The node parsers, one per XSD element, keyed by the element name each one answers.
 */
public class XSDNodeParserRegistry {

	/**
	 * Written only by register during the static block; put replaces on a repeated key, so two
	 * parsers reporting the same QName leave only the one registered later.
	 */
	private static Map<QName, IXSDNodeParser> parsers = new HashMap<QName, IXSDNodeParser>();

	static {
		register(new AllNodeParser());
		register(new AnnotationNodeParser());
		register(new AnyAttributeNodeParser());
		register(new AnyNodeParser());
		register(new AttributeGroupNodeParser());
		register(new AttributeNodeParser());
		register(new ChoiceNodeParser());
		register(new ComplexContentNodeParser());
		register(new ComplexTypeNodeParser());
		register(new DocumentationNodeParser());
		register(new ElementNodeParser());
		register(new EnumerationNodeParser());
		register(new ExtensionNodeParser());
		register(new FieldNodeParser());
		register(new FractionDigitsNodeParser());
		register(new GroupNodeParser());
		register(new ImportNodeParser());
		register(new IncludeNodeParser());
		register(new KeyNodeParser());
		register(new KeyrefNodeParser());
		register(new LengthNodeParser());
		register(new ListNodeParser());
		register(new MaxExclusiveNodeParser());
		register(new MaxInclusiveNodeParser());
		register(new MaxLengthNodeParser());
		register(new MinExclusiveNodeParser());
		register(new MinInclusiveNodeParser());
		register(new MinLengthNodeParser());
		register(new NotationNodeParser());
		register(new PatternNodeParser());
		register(new RedefineNodeParser());
		register(new RestrictionNodeParser());
		register(new SchemaNodeParser());
		register(new SelectorNodeParser());
		register(new SequenceNodeParser());
		register(new SimpleContentNodeParser());
		register(new SimpleTypeNodeParser());
		register(new TotalDigitsNodeParser());
		register(new UnionNodeParser());
		register(new UniqueNodeParser());
		register(new WhiteSpaceNodeParser());
	}

	/**
	 * Private so the class is used only through its static methods.
	 */
	private XSDNodeParserRegistry() {

	}

	private static void register(IXSDNodeParser parser) {
		// This runs inside class initialization: if a parser constructor or getQName throws, the
		// first use of the class fails with ExceptionInInitializerError and later uses fail with
		// NoClassDefFoundError.
		parsers.put(parser.getQName(), parser);
	}

	/**
	 * Null when no parser is registered for the name.
	 */
	public static IXSDNodeParser getParser(QName qname) {
		// QName equality compares namespace URI and local part but not prefix, so an element is
		// found under any prefix bound to the right namespace, while the same local name in
		// another namespace returns null.
		return parsers.get(qname);
	}

	/**
	 * Reaching this runs the static block first, so after a normal initialization the map already
	 * holds the entries above and this returns false.
	 */
	public static boolean isEmpty() {
		return parsers.isEmpty();
	}
}
