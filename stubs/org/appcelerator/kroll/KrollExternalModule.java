// Titanium SDK stand-in (host program).
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
