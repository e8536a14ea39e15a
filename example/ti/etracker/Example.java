// Starts the module as Titanium does in an app, then makes an app's JavaScript calls.
package ti.etracker;

import android.app.Activity;
import android.app.AlertDialog;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Example {
	// a JavaScript object as Titanium hands it on
	static KrollDict dict(Object... keysAndValues) {
		KrollDict dict = new KrollDict();
		// Even indices are keys and odd ones their values, so dict("a", 1) gives {a=1}. An odd
		// count reads past the array's end and throws.
		for (int i = 0; i < keysAndValues.length; i += 2) dict.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return dict;
	}

	@Test
	public void run() {
		// Sends Log output captured by Robolectric to standard output, where the stub tracker's
		// flush prints each queued event.
		ShadowLog.stream = System.out;
		System.loadLibrary("ti.etracker");
		new TiModuleBootstrap().bootstrap();
		TiEtrackerModule.onAppCreate(TiApplication.getInstance());
		// setup() takes the activity through resume, the callback at which the stub TiApplication
		// records it as the current activity.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		TiEtrackerModule etracker = new TiEtrackerModule();
		etracker.startTracker(dict("accountKey", "demo", "appName", "Example", "appVersion", "1.0", "interval", 60));
		etracker.getConsent(dict("message", "May we track?", "yes", "Allow", "no", "Deny"));
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work queued on the main thread, such as the click's handler, so getStatus() sees
		// the answer.
		ShadowLooper.idleMainLooper();
		System.out.println("getStatus(): " + etracker.getStatus());
		etracker.trackScreenView(dict("screen", "Home", "area", "Start"));
		etracker.trackUserDefined(dict("category", "Button", "action", "Click"));
		etracker.trackOrder(dict("orderNumber", "1001", "orderValue", "19.99"));
		etracker.flush();
		// This comes after flush because, once stopped, the stub tracker queues no further events.
		etracker.stopTracker();

		ExampleProxy proxy = new ExampleProxy();
		proxy.handleCreationDict(dict("layout", "vertical", "message", "hello"));
		activity.setContentView(proxy.createView(activity).getNativeView());
		proxy.printMessage("printed");
		proxy.setMessage("set");
		System.out.println("message: " + proxy.getMessage());
	}
}
