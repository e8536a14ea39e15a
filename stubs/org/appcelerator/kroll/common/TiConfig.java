// Titanium SDK stand-in (host program).
package org.appcelerator.kroll.common;

public class TiConfig {
	public static final boolean LOGD = true;
}
