// Replaces etracker's Android SDK: flush() logs each event under tag ETracker.
package com.etracker.tracking;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
	private static Tracker instance;
	private final Context app;
	private final List<String> queue = new ArrayList<>();
	private UserConsent consent = UserConsent.Unknown;
	private String session;

	private Tracker(Context app) {
		this.app = app;
	}

	public static Tracker getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.app != app) {
			instance = new Tracker(app);
		}
		return instance;
	}

	public UserConsent getUserConsentTracking() {
		return consent;
	}

	public void setUserConsentTracking(UserConsent consent) {
		this.consent = consent;
	}

	public void startTracker(String key) {
		start(key);
	}

	public void startTracker(String key, String appName, String appVersion) {
		start(key, appName, appVersion);
	}

	public void startTracker(String key, int interval, String appName, String appVersion) {
		start(key, String.valueOf(interval), appName, appVersion);
	}

	// a session's settings go with each of its events
	private void start(String... settings) {
		session = String.join(" ", settings);
	}

	public void stopTracker() {
		session = null;
	}

	public void trackScreenView(String screen) {
		track("screen", screen);
	}

	public void trackScreenView(String screen, String area) {
		track("screen", screen, area);
	}

	public void trackUserDefined(String category, String action) {
		track("user", category, action);
	}

	public void trackUserDefined(String category, String action, String object, String value) {
		track("user", category, action, object, value);
	}

	public void trackUserDefined(String category, String action, String object, String value, String screen, String area) {
		track("user", category, action, object, value, screen, area);
	}

	public void trackOrder(String orderNumber, String orderValue) {
		track("order", orderNumber, orderValue);
	}

	private void track(String kind, String... values) {
		if (session != null && consent == UserConsent.Granted) {
			queue.add(session + " " + kind + " " + String.join(" ", values));
		}
	}

	public void flush() {
		for (String event : queue) Log.i("ETracker", event);
		queue.clear();
	}
}
