// Titanium SDK stand-in (host program).
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class TiApplication extends Application implements Application.ActivityLifecycleCallbacks {
	private static TiApplication instance;
	private Activity current;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
	}

	public static TiApplication getInstance() {
		return instance;
	}

	// the activity that is showing
	public Activity getCurrentActivity() {
		return current;
	}

	public static Activity getAppRootOrCurrentActivity() {
		// Returns only the resumed activity, unlike Titanium, which prefers the app's root
		// activity when it has one.
		return instance.getCurrentActivity();
	}

	public void onActivityResumed(Activity activity) {
		current = activity;
	}

	public void onActivityCreated(Activity activity, Bundle state) {}
	public void onActivityStarted(Activity activity) {}
	public void onActivityPaused(Activity activity) {}
	public void onActivityStopped(Activity activity) {}
	public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
	public void onActivityDestroyed(Activity activity) {}
}
