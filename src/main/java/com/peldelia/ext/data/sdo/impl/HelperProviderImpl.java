package com.peldelia.ext.data.sdo.impl;

import commonj.sdo.helper.CopyHelper;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.DataHelper;
import commonj.sdo.helper.EqualityHelper;
import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XMLHelper;
import commonj.sdo.helper.XSDHelper;
import commonj.sdo.impl.ExternalizableDelegator.Resolvable;
import commonj.sdo.impl.HelperProvider;

/**
 * The provider that HelperProvider loads through META-INF/services. Only the DataFactory is
 * provided; types come from the schema model, and the other helpers are not supported (null).
 */
public class HelperProviderImpl extends HelperProvider {

	private final DataFactory dataFactory = new DataFactoryImpl();

	public DataFactory dataFactory() {
		return dataFactory;
	}

	public CopyHelper copyHelper() {
		return null;
	}

	public DataHelper dataHelper() {
		return null;
	}

	public EqualityHelper equalityHelper() {
		return null;
	}

	public TypeHelper typeHelper() {
		return null;
	}

	public XMLHelper xmlHelper() {
		return null;
	}

	public XSDHelper xsdHelper() {
		return null;
	}

	public Resolvable resolvable() {
		return null;
	}

	public Resolvable resolvable(Object target) {
		return null;
	}
}
