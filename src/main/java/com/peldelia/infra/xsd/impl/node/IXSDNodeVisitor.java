/*
 * Declares 41 visit overloads, one for the schema root and 40 taking classes from the nodes
 * package, so code walking a schema tree can handle each kind of XSD component by type without
 * instanceof checks. The overload is picked at compile time from the static type of the argument,
 * which is why the node classes each override accept with visitor.visit(this) instead of
 * inheriting one. An implementation must provide all 41 methods; adding a node class means adding
 * an overload here and updating every implementation.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.nodes.AllNode;
import com.peldelia.infra.xsd.impl.node.nodes.AnnotationNode;
import com.peldelia.infra.xsd.impl.node.nodes.AnyAttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.AnyNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeGroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ChoiceNode;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexContentNode;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexTypeNode;
import com.peldelia.infra.xsd.impl.node.nodes.DocumentationNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;
import com.peldelia.infra.xsd.impl.node.nodes.EnumerationNode;
import com.peldelia.infra.xsd.impl.node.nodes.ExtensionNode;
import com.peldelia.infra.xsd.impl.node.nodes.FieldNode;
import com.peldelia.infra.xsd.impl.node.nodes.FractionDigitsNode;
import com.peldelia.infra.xsd.impl.node.nodes.GroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.ImportNode;
import com.peldelia.infra.xsd.impl.node.nodes.IncludeNode;
import com.peldelia.infra.xsd.impl.node.nodes.KeyNode;
import com.peldelia.infra.xsd.impl.node.nodes.KeyrefNode;
import com.peldelia.infra.xsd.impl.node.nodes.LengthNode;
import com.peldelia.infra.xsd.impl.node.nodes.ListNode;
import com.peldelia.infra.xsd.impl.node.nodes.MaxExclusiveNode;
import com.peldelia.infra.xsd.impl.node.nodes.MaxInclusiveNode;
import com.peldelia.infra.xsd.impl.node.nodes.MaxLengthNode;
import com.peldelia.infra.xsd.impl.node.nodes.MinExclusiveNode;
import com.peldelia.infra.xsd.impl.node.nodes.MinInclusiveNode;
import com.peldelia.infra.xsd.impl.node.nodes.MinLengthNode;
import com.peldelia.infra.xsd.impl.node.nodes.NotationNode;
import com.peldelia.infra.xsd.impl.node.nodes.PatternNode;
import com.peldelia.infra.xsd.impl.node.nodes.RedefineNode;
import com.peldelia.infra.xsd.impl.node.nodes.RestrictionNode;
import com.peldelia.infra.xsd.impl.node.nodes.SelectorNode;
import com.peldelia.infra.xsd.impl.node.nodes.SequenceNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleContentNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode;
import com.peldelia.infra.xsd.impl.node.nodes.TotalDigitsNode;
import com.peldelia.infra.xsd.impl.node.nodes.UnionNode;
import com.peldelia.infra.xsd.impl.node.nodes.UniqueNode;
import com.peldelia.infra.xsd.impl.node.nodes.WhiteSpaceNode;

/**
 * Visits schema nodes; each node calls the visit for its own class from accept.
 */
public interface IXSDNodeVisitor {

	/**
	 * The only overload whose parameter type comes from the ext package; the other 40 take classes
	 * from impl.node.nodes.
	 */
	void visit(SchemaNode node);

	void visit(AllNode node);

	void visit(AnnotationNode node);

	void visit(AnyAttributeNode node);

	void visit(AnyNode node);

	void visit(AttributeGroupNode node);

	/**
	 * An AttributeNode reached here resolves getForm from its root on first call, so reading the
	 * form inside this visit needs the node to sit under a SchemaNode root.
	 */
	void visit(AttributeNode node);

	void visit(ChoiceNode node);

	void visit(ComplexContentNode node);

	void visit(ComplexTypeNode node);

	void visit(DocumentationNode node);

	void visit(ElementNode node);

	void visit(EnumerationNode node);

	void visit(ExtensionNode node);

	void visit(FieldNode node);

	void visit(FractionDigitsNode node);

	void visit(GroupNode node);

	/**
	 * ImportNode and IncludeNode hand over their schemaLocation exactly as it was set, with no
	 * resolution against a base location.
	 */
	void visit(ImportNode node);

	void visit(IncludeNode node);

	void visit(KeyNode node);

	void visit(KeyrefNode node);

	void visit(LengthNode node);

	void visit(ListNode node);

	void visit(MaxExclusiveNode node);

	void visit(MaxInclusiveNode node);

	void visit(MaxLengthNode node);

	void visit(MinExclusiveNode node);

	void visit(MinInclusiveNode node);

	void visit(MinLengthNode node);

	void visit(NotationNode node);

	void visit(PatternNode node);

	void visit(RedefineNode node);

	void visit(RestrictionNode node);

	void visit(SelectorNode node);

	/**
	 * A SequenceNode whose bounds were never set arrives with minOccurs and maxOccurs both at 1.
	 */
	void visit(SequenceNode node);

	void visit(SimpleContentNode node);

	/**
	 * As with attributes, calling getFinal on the SimpleTypeNode received here reads the root
	 * schema's finalDefault when no final was set.
	 */
	void visit(SimpleTypeNode node);

	void visit(TotalDigitsNode node);

	void visit(UnionNode node);

	void visit(UniqueNode node);

	void visit(WhiteSpaceNode node);
}
