package com.peldelia.ext.infra.xsd;

import com.eos.system.exception.EOSRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception of the schema layers. It may gather other exceptions as children, so that every error
 * of one call is reported at once.
 */
public class XSDException extends EOSRuntimeException {

	private static final long serialVersionUID = 7043914683826427592L;

	private List<Throwable> children = new ArrayList<Throwable>();

	public XSDException(String code) {
		super(code);
	}

	public XSDException(String code, String message) {
		super(code, message, null);
	}

	public XSDException(String code, Object[] params) {
		super(code, params);
	}

	public XSDException(String code, String message, Object[] params) {
		super(code, message, params);
	}

	public XSDException(String code, Object[] params, Throwable cause) {
		super(code, params, cause);
	}

	public void addChild(Throwable child) {
		children.add(child);
	}

	public Throwable[] getChildren() {
		return children.toArray(new Throwable[children.size()]);
	}

	public boolean isMultiException() {
		return !children.isEmpty();
	}
}
