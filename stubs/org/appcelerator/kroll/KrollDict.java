// Titanium SDK stand-in (host program).
package org.appcelerator.kroll;

public class KrollDict extends java.util.HashMap<String, Object> {
}
