/*
 * Every visit overload is empty, so a node kind that a subclass does not override is skipped,
 * together with its whole subtree. A subclass goes deeper only where one of its overrides calls
 * traverse. The model builders shown, such as ComplexType and AttributeGroup, use anonymous
 * subclasses: they feed the direct children of their node to accept and traverse only through
 * compositor and content nodes.
 */
package com.peldelia.infra.xsd.impl.model;

import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;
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
 * A visitor that does nothing; subclasses override the visits they need and call traverse to go
 * down into a node.
 */
public abstract class AbstractVisitor implements IXSDNodeVisitor {

	/**
	 * Visits the children of the node, in document order.
	 */
	protected void traverse(IXSDNode node) {
		// Each child's accept picks the visit overload for its own class; that child's children
		// are reached only if the chosen visit calls traverse again, so one call covers one level.
		for (IXSDNode child : node.getChildren()) {
			child.accept(this);
		}
	}

	/**
	 * The schema root is only read through getRoot by the model classes shown, never visited.
	 */
	public void visit(SchemaNode node) {

	}

	public void visit(AllNode node) {

	}

	/**
	 * No visitor shown overrides annotation or documentation, so they add nothing to the model.
	 */
	public void visit(AnnotationNode node) {

	}

	public void visit(AnyAttributeNode node) {

	}

	public void visit(AnyNode node) {

	}

	public void visit(AttributeGroupNode node) {

	}

	/**
	 * Overridden by ComplexType and AttributeGroup, which turn each attribute into a property
	 * holder.
	 */
	public void visit(AttributeNode node) {

	}

	public void visit(ChoiceNode node) {

	}

	public void visit(ComplexContentNode node) {

	}

	public void visit(ComplexTypeNode node) {

	}

	public void visit(DocumentationNode node) {

	}

	/**
	 * ComplexType overrides this; the AttributeGroup visitor leaves it empty.
	 */
	public void visit(ElementNode node) {

	}

	public void visit(EnumerationNode node) {

	}

	public void visit(ExtensionNode node) {

	}

	public void visit(FieldNode node) {

	}

	public void visit(FractionDigitsNode node) {

	}

	/**
	 * ComplexType overrides this to add a group holder.
	 */
	public void visit(GroupNode node) {

	}

	public void visit(ImportNode node) {

	}

	public void visit(IncludeNode node) {

	}

	public void visit(KeyNode node) {

	}

	public void visit(KeyrefNode node) {

	}

	/**
	 * The facet visits from here on are never overridden by the visitors shown, so facets under a
	 * traversed restriction are skipped.
	 */
	public void visit(LengthNode node) {

	}

	public void visit(ListNode node) {

	}

	public void visit(MaxExclusiveNode node) {

	}

	public void visit(MaxInclusiveNode node) {

	}

	public void visit(MaxLengthNode node) {

	}

	public void visit(MinExclusiveNode node) {

	}

	public void visit(MinInclusiveNode node) {

	}

	public void visit(MinLengthNode node) {

	}

	public void visit(NotationNode node) {

	}

	public void visit(PatternNode node) {

	}

	public void visit(RedefineNode node) {

	}

	/**
	 * ComplexType overrides this to set the base and then traverse the children.
	 */
	public void visit(RestrictionNode node) {

	}

	public void visit(SelectorNode node) {

	}

	/**
	 * Sequence, choice and all are flattened by ComplexType through traverse.
	 */
	public void visit(SequenceNode node) {

	}

	public void visit(SimpleContentNode node) {

	}

	public void visit(SimpleTypeNode node) {

	}

	public void visit(TotalDigitsNode node) {

	}

	public void visit(UnionNode node) {

	}

	public void visit(UniqueNode node) {

	}

	/**
	 * Whitespace facets are likewise ignored by the visitors shown.
	 */
	public void visit(WhiteSpaceNode node) {

	}
}
