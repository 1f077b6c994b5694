package com.peldelia.infra.xsd.impl.model;

import com.eos.infra.xsd.model.IProperty;
import com.peldelia.infra.xsd.impl.model.extended.IExtendedGroup;
import com.peldelia.infra.xsd.impl.model.extended.IPropertyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An element group or attribute group. Its properties are those its holders calculate, in the
 * order the holders were added.
 */
public abstract class AbstractGroup extends AbstractElement implements IExtendedGroup {

	private static final long serialVersionUID = -5174962554574282876L;

	private List<IPropertyHolder> holders = new ArrayList<IPropertyHolder>();

	private AbstractType containingType;

	private AbstractGroup container;

	private boolean wildcard;

	public abstract boolean isElement();

	public void addPropertyHolder(IPropertyHolder holder) {
		holders.add(holder);
	}

	public List<IProperty> getProperties() {
		List<IProperty> properties = new ArrayList<IProperty>();
		for (IPropertyHolder holder : holders) {
			holder.calculate(properties);
		}
		return properties;
	}

	public void calculate(List<IProperty> properties) {
		properties.addAll(getProperties());
	}

	public void setContainingType(AbstractType containingType) {
		this.containingType = containingType;
	}

	/**
	 * The type this group is used in; a group inside another group asks its container. Null for a
	 * global group.
	 */
	public AbstractType getContainingType() {
		if (container != null) {
			return container.getContainingType();
		}
		return containingType;
	}

	public void setContainer(AbstractGroup container) {
		this.container = container;
	}

	public boolean isWildcard() {
		return wildcard;
	}

	public void setWildcard(boolean wildcard) {
		this.wildcard = wildcard;
	}

	/**
	 * A change of the group a ref points to changes the properties of the type it is used in.
	 */
	public void invalidateCacheResult() {
		if (getContainingType() != null) {
			getContainingType().invalidateCacheResult();
		}
	}
}
