// Titanium SDK stand-in (host program).
package org.appcelerator.kroll.common;

public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
