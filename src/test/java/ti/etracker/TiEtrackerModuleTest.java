/*
 * Robolectric tests drive TiEtrackerModule and ExampleProxy through their JavaScript-facing calls
 * and check the results in three places: log lines captured by ShadowLog, the latest AlertDialog,
 * and the proxy's view. Tracked events reach the stub Tracker. Its flush logs each event under tag
 * ETracker as the session's settings, then the kind, then the values, so one "|"-joined string
 * compares a whole run. JUnit builds a fresh instance for each test, so each test gets its own
 * activity and module from the field initializers.
 */
package ti.etracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ti.etracker.Example.dict;

import android.app.Activity;
import android.app.AlertDialog;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TiEtrackerModuleTest {
	/**
	 * setup() takes the activity through resume before the module is built, so a resumed activity
	 * exists before any consent dialog is shown.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final TiEtrackerModule module = new TiEtrackerModule();

	private static String logs(String tag) {
		String messages = "";
		// Each message is followed by "|". No logs give "" and two messages give "a|b|".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages += item.msg + "|";
		return messages;
	}

	private String flushed() {
		// The returned string holds every ETracker line logged so far in the test, not just this
		// flush. A flush with nothing queued therefore leaves the string unchanged.
		module.flush();
		return logs("ETracker");
	}

	@Test
	public void bootstrapReachesNativeHalfAndOnAppCreateLogs() {
		System.loadLibrary("ti.etracker");
		new TiModuleBootstrap().bootstrap();
		TiEtrackerModule.onAppCreate(TiApplication.getInstance());
		assertEquals("ti.etracker bindings registered|", logs("TiModuleBootstrap"));
		assertEquals("inside onAppCreate|", logs("etracker"));
	}

	@Test
	public void startTrackerPicksFullestForm() {
		// The expected "k 5 n 1" is key, interval, name and version, joined by the stub. The call
		// at 108 has no interval and gives "k n 1". The call at 110 has an interval but no
		// appVersion and falls back to the key alone. Consent granted once carries across the
		// later startTracker calls, because starting does not reset it in the stub.
		module.startTracker(dict("accountKey", "k", "appName", "n", "appVersion", "1", "interval", 5));
		module.allowTracking();
		module.trackScreenView(dict("screen", "a"));
		module.startTracker(dict("accountKey", "k", "appName", "n", "appVersion", "1"));
		module.trackScreenView(dict("screen", "b"));
		module.startTracker(dict("accountKey", "k", "appName", "n", "interval", 5));
		module.trackScreenView(dict("screen", "c"));
		assertEquals("k 5 n 1 screen a|k n 1 screen b|k screen c|", flushed());
	}

	private static String texts(AlertDialog dialog) {
		return shadowOf(dialog).getMessage() + "/" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
			+ "/" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText();
	}

	@Test
	public void getConsentAsksOnlyWhileUnknown() {
		module.startTracker(dict("accountKey", "k"));
		// Each missing key takes its own default, as the asserts expect. This dialog reads
		// "Track?/yes/Never", and the next one "Allow tracking?/Sure/no".
		module.getConsent(dict("message", "Track?", "no", "Never"));
		AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Consent is still Unknown because nothing has been answered, so a second dialog appears.
		module.getConsent(dict("yes", "Sure"));
		AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Track?/yes/Never", texts(first));
		assertEquals("Allow tracking?/Sure/no", texts(second));
		second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Granted", module.getStatus());
		// Answering the older dialog after the newer one still counts, so the last answer given
		// sets the status.
		first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Denied", module.getStatus());
		// With the status now Denied, no dialog is shown and the latest stays the second one.
		module.getConsent(new KrollDict());
		assertEquals(second, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void trackMethodsTakeTheFullestSetGiven() {
		module.startTracker(dict("accountKey", "k"));
		module.allowTracking();
		module.trackScreenView(dict("screen", "s", "area", "a"));
		module.trackScreenView(dict("screen", "s"));
		// A call with area but no screen queues nothing. Likewise, user events without an action
		// and orders without orderValue produce no line.
		module.trackScreenView(dict("area", "a"));
		module.trackUserDefined(dict("category", "c", "action", "a", "object", "o", "value", "v", "screen", "s", "area", "r"));
		module.trackUserDefined(dict("category", "c", "action", "a", "object", "o", "value", "v", "screen", "s"));
		// The value is missing, so only category and action are sent and the object is dropped.
		// The result is "k user c a".
		module.trackUserDefined(dict("category", "c", "action", "a", "object", "o"));
		module.trackUserDefined(dict("category", "c", "object", "o", "value", "v"));
		module.trackOrder(dict("orderNumber", "42", "orderValue", "9.99"));
		module.trackOrder(dict("orderNumber", "43"));
		assertEquals("k screen s a|k screen s|k user c a o v s r|k user c a o v|k user c a|k order 42 9.99|", flushed());
	}

	@Test
	public void flushSendsOnlyGrantedEventsBeforeStop() {
		module.startTracker(dict("accountKey", "k"));
		// Events are dropped while consent is Unknown or Denied, and after stopTracker even when
		// consent is Granted. Only "granted" is ever logged.
		module.trackScreenView(dict("screen", "unknown"));
		module.allowTracking();
		module.trackScreenView(dict("screen", "granted"));
		module.denyTracking();
		module.trackScreenView(dict("screen", "denied"));
		assertEquals("Denied", module.getStatus());
		assertEquals("k screen granted|", flushed());
		module.allowTracking();
		module.stopTracker();
		module.trackScreenView(dict("screen", "stopped"));
		assertEquals("k screen granted|", flushed());
	}

	// the arrangement of the ExampleProxy's view, which fills width and height
	private String arrangementOf(KrollDict options) {
		ExampleProxy proxy = new ExampleProxy();
		proxy.handleCreationDict(options);
		TiUIView view = proxy.createView(activity);
		assertTrue(view.getLayoutParams().autoFillsWidth && view.getLayoutParams().autoFillsHeight);
		return ((TiCompositeLayout) view.getNativeView()).getArrangement().name();
	}

	@Test
	public void exampleProxyArrangesFillsAndLogs() {
		assertEquals("HORIZONTAL", arrangementOf(dict("layout", "horizontal")));
		assertEquals("VERTICAL", arrangementOf(dict("layout", "vertical")));
		// Matching is case-sensitive, so "Vertical" yields DEFAULT. This is the only dict with a
		// message, which gives the single creation log line.
		assertEquals("DEFAULT", arrangementOf(dict("layout", "Vertical", "message", "hi")));
		assertEquals("DEFAULT", arrangementOf(new KrollDict()));
		ExampleProxy proxy = new ExampleProxy();
		proxy.printMessage("one");
		proxy.setMessage("two");
		// setMessage only logs, and getMessage keeps returning the fixed text.
		assertEquals("Hello World from my module", proxy.getMessage());
		assertEquals("example created with message: hi|printing message: one|Tried setting module message to: two|",
			logs("ExampleProxy"));
	}
}
