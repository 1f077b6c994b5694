package com.eos.system.exception;

import java.util.Arrays;
import java.util.Locale;

/**
 * Runtime exception identified by a code and its parameters. No message bundle is used: the code,
 * the message if any, and the parameters are the text.
 */
public class EOSRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -2785046302743405626L;

	private Status status;

	public EOSRuntimeException(String code) {
		this(code, null, null, null);
	}

	public EOSRuntimeException(String code, Object[] params) {
		this(code, null, params, null);
	}

	public EOSRuntimeException(String code, String message, Object[] params) {
		this(code, message, params, null);
	}

	public EOSRuntimeException(String code, Object[] params, Throwable cause) {
		this(code, null, params, cause);
	}

	public EOSRuntimeException(String code, String message, Object[] params, Throwable cause) {
		super(cause);
		this.status = new Status(code, message, params);
	}

	public String getCode() {
		return status.code;
	}

	public String getMessageOnly(Locale locale) {
		return status.toMessage(locale);
	}

	public String getMessage() {
		return status.toMessage(Locale.getDefault());
	}

	/**
	 * The code, message and parameters of an exception.
	 */
	public static class Status implements java.io.Serializable {

		private static final long serialVersionUID = 4301226418815384398L;

		private String code;

		private String message;

		private Object[] params;

		Status(String code, String message, Object[] params) {
			this.code = code;
			this.message = message;
			this.params = params;
		}

		/**
		 * For example "NOT_FOUND_TYPE: [Order, urn:a]", or with a message
		 * "PARSE_EXCEPTION: cannot invoke parse again. [a.xsd]".
		 */
		public String toMessage(Locale locale) {
			StringBuilder text = new StringBuilder(String.valueOf(code));
			if (message != null) {
				text.append(": ").append(message);
			}
			if (params != null && params.length > 0) {
				text.append(message == null ? ": " : " ").append(Arrays.toString(params));
			}
			return text.toString();
		}
	}
}
