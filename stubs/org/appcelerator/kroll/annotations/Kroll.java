// Titanium SDK stand-in (host program).
package org.appcelerator.kroll.annotations;

public @interface Kroll {
	@interface module {}
	@interface proxy { Class<?> creatableInModule(); }
	@interface method {}
	@interface getProperty {}
	@interface setProperty {}
	@interface onAppCreate {}
}
