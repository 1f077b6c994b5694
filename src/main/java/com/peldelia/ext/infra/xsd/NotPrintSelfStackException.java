/*
 * An XSDException whose printed trace is only its status message. For a multi-exception, that
 * message is followed by each child's full trace, and the exception's own frames are never
 * printed. Both printStackTrace overloads lock the target stream, so the lines stay together.
 */
package com.peldelia.ext.infra.xsd;

import com.eos.system.exception.EOSRuntimeException;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class NotPrintSelfStackException extends XSDException {

	public void printStackTrace(PrintStream output) {
		synchronized (output) {

			output.println(getStatusMessage());
			if (isMultiException()) {
				Throwable[] children = getChildren();
				for (Throwable child : children) {
					child.printStackTrace(output);
				}
			}
		}
	}

	public void printStackTrace(PrintWriter output) {
		synchronized (output) {
			output.println(getStatusMessage());
			if (isMultiException()) {
				Throwable[] children = getChildren();
				for (Throwable child : children) {
					child.printStackTrace(output);
				}
			}
		}
	}

	public NotPrintSelfStackException(String code, Object[] params) {
		super(code, params);
	}

	public NotPrintSelfStackException(String code) {
		super(code);
	}

	private String getStatusMessage() {
		try {
			Class clazz = this.getClass();
			// Walks up to EOSRuntimeException, reads its private status field by reflection and
			// renders it with toMessage in the default locale. Any failure, including a missing
			// field or method, falls back to getMessageOnly.
			while (clazz != EOSRuntimeException.class) {
				clazz = clazz.getSuperclass();
			}
			Field field = clazz.getDeclaredField("status");
			field.setAccessible(true);

			Object status = field.get(this);
			Method toMessageMethod = status.getClass().getDeclaredMethod("toMessage", new Class[] { Locale.class });
			return (String) toMessageMethod.invoke(status, new Object[] { Locale.getDefault() });
		} catch (Throwable e) {
			return super.getMessageOnly(Locale.getDefault());
		}

	}

}
