// Titanium SDK stand-in (host program).
package org.appcelerator.titanium.util;

public class TiConvert {
	public static String toString(Object value) {
		return toString(value, null);
	}

	public static String toString(Object value, String defaultValue) {
		return value == null ? defaultValue : value.toString();
	}

	public static int toInt(Object value, int defaultValue) {
		// A String throws here, whereas Titanium parses it.
		return value == null ? defaultValue : ((Number) value).intValue();
	}
}
