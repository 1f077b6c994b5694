/*
 * Builds a simple-type model from a schema simple-type node. resolve() copies the name, target
 * namespace and location from the node and its schema root, then visits each child node. A list
 * child sets the item type, while a restriction child or a nested simple type sets the base type.
 * A named type that DataTypes does not return becomes a TypeReference registered in the shared
 * namespaces, to be bound later. notifyReference() points an already-registered reference with
 * this type's URI and name at this instance.
 */
package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IType;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.model.reference.NamespaceReference;
import com.peldelia.infra.xsd.impl.model.reference.ReferenceFactory;
import com.peldelia.infra.xsd.impl.model.reference.TypeReference;
import com.peldelia.infra.xsd.impl.node.nodes.ListNode;
import com.peldelia.infra.xsd.impl.node.nodes.RestrictionNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode;

import javax.xml.namespace.QName;

public class SimpleType extends AbstractType {
	private SimpleTypeNode node;

	@Override
	public boolean isSimpleType(){
		return true;
	}

	public SimpleType(SimpleTypeNode node,NamespacesImpl namespaces) {		
		this.node = node;
		this.namespaces = namespaces;
	}

	/**
	 * Only binds a reference that already exists for this URI and name; it never creates one, so a
	 * type nobody has referenced yet is left alone.
	 */
	public void notifyReference() {
		NamespaceReference nsReference = namespaces.getNamespaceReference(getURI());
		if(nsReference != null){
			TypeReference typeReference = nsReference.getType(getName());
			if(typeReference!=null) typeReference.setTarget(this);
		}
	}
	
	@Override
	public void resolve() {
		setAbstract(false);
		if (node.getName() != null) {
			setName(node.getName());
		}
		// The node's root must be a SchemaNode, since both the URI and the location are read from
		// it through this cast.
		setURI(((SchemaNode) node.getRoot()).getTargetNamespace());
		setLocation(((SchemaNode) node.getRoot()).getLocation());
		if (node.hasChildren()) {

			AbstractVisitor visitor = new AbstractVisitor() {
				public void visit(ListNode listNode) {
					SimpleType.this.setList(true);
					QName name = listNode.getItemType();
					// A list without an itemType attribute only gets the list flag; no item type
					// is set here.
					if (name == null) {
						return;
					}
					IType type = DataTypes.getType(name);
					if (type != null) {
						SimpleType.this.setItemType(type);
					} else {
						TypeReference itemType = ReferenceFactory.createTypeReference(name.getNamespaceURI(),
								name.getLocalPart(), SimpleType.this.namespaces);
						SimpleType.this.setItemType(itemType);
					}
				}
				
				public void visit(SimpleTypeNode simpleTypeNode) {
					//内匿名类型
					AbstractType type = ModelFactory.createType(simpleTypeNode,SimpleType.this.namespaces);
					if(type.getName() == null){
						type.setAnonymous(true);
					}
					type.resolve();
					// The anonymous flag is set before resolve() and the fallback name after,
					// because resolve() only assigns a name the node carries; e.g. an outer type
					// "Size" names its inner type "Size$simpleType".
					if(type.getName()==null){
						type.setName(SimpleType.this.getName()+"$simpleType");							
					}
					SimpleType.this.setBaseType(type);																	
				}
				
				public void visit(RestrictionNode restrictionNode){
					if(restrictionNode.getBase() == null)
					{
						// Without a base attribute the base can only come from nested content, so
						// the restriction is traversed with this visitor instead of being looked
						// up.
						traverse(restrictionNode);
						return ;
					}
					IType type = DataTypes.getType(restrictionNode.getBase());
					if(type != null){
						SimpleType.this.setBaseType(type);
					}else{
						QName baseQName = restrictionNode.getBase();
						// createTypeReference returns the reference already registered for the
						// same URI and name, so all types restricting one base share a single
						// reference.
						TypeReference baseType = ReferenceFactory.createTypeReference(baseQName.getNamespaceURI(),
								baseQName.getLocalPart(), SimpleType.this.namespaces);
						SimpleType.this.setBaseType(baseType);
					}
					
				}		
			};
			for (IXSDNode child : node.getChildren()) {
				child.accept(visitor);
			}
		}

	}

	@Override
	public void link() {
	}
}
