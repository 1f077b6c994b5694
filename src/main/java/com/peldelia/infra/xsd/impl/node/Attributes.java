/*
 * Growable list of XML attributes kept in four parallel arrays, where entry i of uris, localNames,
 * values and prefixes describes one attribute and only the first length entries are live. It can
 * be filled from a SAX attribute list, copied from another instance, or built up with
 * addAttribute. Lookups by index return null outside 0..length-1.
 */
package com.peldelia.infra.xsd.impl.node;

public class Attributes {

	private int length = 0;
	private String[] uris;
	private String[] localNames;
	private String[] values;
	private String[] prefixes;

	public void clear() {
		uris = null;
		localNames = null;
		values = null;
		prefixes = null;
		length = 0;
	}

	public Attributes() {
		clear();
	}

	public Attributes(org.xml.sax.Attributes atts) {
		setAttributes(atts);
	}

	public Attributes(Attributes atts) {
		setAttributes(atts);
	}

	public int getLength() {
		return length;
	}

	public String getURI(int index) {
		return index >= 0 && index < length ? uris[index] : null;
	}

	public String getLocalName(int index) {
		return index >= 0 && index < length ? localNames[index] : null;
	}

	public String getValue(int index) {
		return index >= 0 && index < length ? values[index] : null;
	}

	public String getPrefix(int index) {
		return index >= 0 && index < length ? prefixes[index] : null;
	}

	/**
	 * Linear scan that returns the first match, so a duplicate name keeps its earliest value; a
	 * null uri is compared as the empty string.
	 */
	public String getValue(String localName, String uri) {
		if (localName == null) {
			return null;
		}
		if (uri == null)
			uri = "";
		for (int i = 0; i < length; i++) {
			if (uris[i].equals(uri) && localNames[i].equals(localName)) {
				return values[i];
			}
		}
		return null;
	}

	public void setAttributes(org.xml.sax.Attributes atts) {
		clear();
		length = atts.getLength();
		if (length > 0) {
			ensureCapacity(length);
			for (int i = 0; i < length; i++) {
				uris[i] = atts.getURI(i);
				localNames[i] = atts.getLocalName(i);
				values[i] = atts.getValue(i);
				String qname = atts.getQName(i);
				// The prefix is the qualified name's text before the first colon, so "xs:type"
				// gives "xs" and an unprefixed name gives null.
				int j = qname.indexOf(":");
				prefixes[i] = j == -1 ? null : qname.substring(0, j);
			}
		}
	}

	public void setAttributes(Attributes atts) {
		clear();
		length = atts.getLength();
		if (length > 0) {
			ensureCapacity(length);
			for (int i = 0; i < length; i++) {
				uris[i] = atts.getURI(i);
				localNames[i] = atts.getLocalName(i);
				values[i] = atts.getValue(i);
				prefixes[i] = atts.getPrefix(i);
			}
		}
	}

	public void addAttribute(String prefix, String localName, String uri, String value) {
		// Grows by exactly one slot when full, so three adds to an empty instance allocate arrays
		// of size 1, 2 and 3, copying the live entries each time.
		if (uris == null || uris.length == length) {
			ensureCapacity(length + 1);
		}
		// URIs are stored as "" instead of null so that getValue's uris[i].equals call has a
		// non-null receiver.
		uris[length] = uri == null ? "" : uri;
		localNames[length] = localName;
		prefixes[length] = prefix;
		values[length] = value;
		length++;
	}

	public void addAttribute(String localName, String value) {
		addAttribute(null, localName, "", value);
	}

	/**
	 * Copies only the first length entries; a request the arrays already hold does nothing.
	 */
	private void ensureCapacity(int n) {
		if (n <= 0) {
			return;
		}
		if (uris != null && uris.length >= n) {
			return;
		}
		String[] newUris = new String[n];
		String[] newLocalNames = new String[n];
		String[] newValues = new String[n];
		String[] newPrefixes = new String[n];
		if (uris != null) {
			System.arraycopy(uris, 0, newUris, 0, length);
			System.arraycopy(localNames, 0, newLocalNames, 0, length);
			System.arraycopy(values, 0, newValues, 0, length);
			System.arraycopy(prefixes, 0, newPrefixes, 0, length);
		}
		uris = newUris;
		localNames = newLocalNames;
		values = newValues;
		prefixes = newPrefixes;
	}
}
