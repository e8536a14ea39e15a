// Titanium SDK stand-in (host program).
package org.appcelerator.kroll;

public class KrollModule {
}
