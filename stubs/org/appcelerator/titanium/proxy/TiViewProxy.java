// Titanium SDK stand-in (host program).
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.view.TiUIView;

public abstract class TiViewProxy {
	private final KrollDict properties = new KrollDict();

	// the creation dict's entries become the proxy's properties
	public void handleCreationDict(KrollDict options) {
		properties.putAll(options);
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public Activity getActivity() {
		// Gives the application's current activity, not an activity held by the proxy as in
		// Titanium.
		return TiApplication.getInstance().getCurrentActivity();
	}

	public abstract TiUIView createView(Activity activity);
}
