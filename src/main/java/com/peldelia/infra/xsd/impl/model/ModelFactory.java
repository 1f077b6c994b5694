/*
 * Chooses the model class for each kind of schema node: a reference class when the node carries a
 * ref attribute, a definition class otherwise. An element group becomes Group or GroupRef, an
 * attribute group AttributeGroup or GroupRef, an element ElementProperty or PropertyRef, and an
 * attribute AttributeProperty or PropertyRef. The type creators always return a new SimpleType or
 * ComplexType. None of these methods resolves the object it creates; callers call resolve
 * afterwards, as Group does.
 */
package com.peldelia.infra.xsd.impl.model;

import com.peldelia.infra.xsd.impl.node.nodes.AttributeGroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.AttributeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ComplexTypeNode;
import com.peldelia.infra.xsd.impl.node.nodes.ElementNode;
import com.peldelia.infra.xsd.impl.node.nodes.GroupNode;
import com.peldelia.infra.xsd.impl.node.nodes.SimpleTypeNode;

/**
 * 类ModelFactory.java的实现描述：模型元素的创建工厂
 */
public class ModelFactory {

    /** 
     * @param node
     * @param namespaces
     * @return 元素组
     */
    public static AbstractGroup createGroup(AttributeGroupNode node, NamespacesImpl namespaces) {
        // For example, an attributeGroup with a ref yields a GroupRef pointing at the named group,
        // while one without a ref defines its own AttributeGroup.
        if (node.getRef() == null) {
            return new AttributeGroup(node, namespaces);
        }
        return new GroupRef(node, namespaces);
    }

    /** 
     * @param node
     * @param namespaces
     * @return 元素组
     */
    public static AbstractGroup createGroup(GroupNode node, NamespacesImpl namespaces) {
        if (node.getRef() == null) {
            return new Group(node, namespaces);
        }
        return new GroupRef(node, namespaces);
    }

    /** 
     * @param node
     * @param namespaces
     * @return 属性
     */
    public static AbstractProperty createProperty(AttributeNode node, NamespacesImpl namespaces) {
        if (node.getRef() == null) {
            return new AttributeProperty(node, namespaces);
        }
        return new PropertyRef(node, namespaces);
    }

    /** 
     * @param node
     * @param namespaces
     * @return 属性
     */
    public static AbstractProperty createProperty(ElementNode node, NamespacesImpl namespaces) {
        // Elements and attributes share PropertyRef in the ref case; only their definitions get
        // separate classes.
        if (node.getRef() == null) {
            return new ElementProperty(node, namespaces);
        }
        return new PropertyRef(node, namespaces);
    }

    /** 
     * @param node
     * @param namespaces
     * @return 简单类型
     */
    public static AbstractType createType(SimpleTypeNode node, NamespacesImpl namespaces) {
        return new SimpleType(node, namespaces);
    }

    /** 
     * @param node
     * @param namespaces
     * @return 复杂类型
     */
    public static AbstractType createType(ComplexTypeNode node, NamespacesImpl namespaces) {
        return new ComplexType(node, namespaces);
    }

}
