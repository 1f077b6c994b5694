/*
 * Converts between hex text and byte arrays, two characters per byte, high nibble first.
 */
package com.peldelia.infra.xsd.impl.xmlser.datatype;

/**
 * xs:hexBinary to byte[], two hex digits a byte; written in upper case.
 */
public class HexBinaryConverter extends AbstractDataTypeConverter {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	protected Object parse(String text) {
		String hex = text.trim();
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// "FF" parses to 255, which the cast narrows to -1.
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	protected String format(Object value) {
		byte[] bytes = (byte[]) value;
		char[] hex = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The sign-extending shift needs the mask: -1 >> 4 is -1, and & 0xF makes it 15, F.
			hex[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
			hex[2 * i + 1] = DIGITS[bytes[i] & 0xF];
		}
		return new String(hex);
	}
}
