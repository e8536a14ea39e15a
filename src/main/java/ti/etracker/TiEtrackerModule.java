/*
 * Bridges the etracker tracking library to Titanium scripts: each script call reads named values
 * from a dictionary, picks the Tracker overload that matches which values are non-empty, and logs
 * what it sent. startTracker obtains the Tracker through Tracker.getInstance and stores it in a
 * field that every other script method uses, so it has to be called first. Consent can be set
 * directly or asked for with a yes/no dialog.
 */
package ti.etracker;

import android.app.AlertDialog;

import com.etracker.tracking.Tracker;
import com.etracker.tracking.UserConsent;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.util.TiConvert;

@Kroll.module @SuppressWarnings("unused")
public class TiEtrackerModule extends KrollModule
{

	// Standard Debugging variables
	private static final String LCAT = "etracker";
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Null until startTracker runs; each later startTracker call replaces it with whatever
	 * Tracker.getInstance returns.
	 */
	private Tracker tracker;

    public TiEtrackerModule()
	{
		super();
	}

    // this method is called during the initialization of module instance on app startup
    @Kroll.onAppCreate
    public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}

    // asks the user for tracking consent while it is still unknown
    @Kroll.method
	public void getConsent(KrollDict obj) {
		// The dialog appears only while consent is still Unknown; once it is Granted or Denied the
		// call does nothing.
		if (tracker.getUserConsentTracking() == UserConsent.Unknown) {
			// The dialog is attached to whichever activity is current at the time of the call.
			AlertDialog.Builder builder = new AlertDialog.Builder(TiApplication.getInstance().getCurrentActivity());
			// Consent changes only when a button is pressed; if the dialog is closed another way,
			// consent stays Unknown and a later getConsent shows it again.
			builder.setMessage(TiConvert.toString(obj.get("message"), "Allow tracking?"))
				.setPositiveButton(TiConvert.toString(obj.get("yes"), "yes"), (dialog, which) -> {
					tracker.setUserConsentTracking(UserConsent.Granted);
				})
				.setNegativeButton(TiConvert.toString(obj.get("no"), "no"), (dialog, which) -> {
					tracker.setUserConsentTracking(UserConsent.Denied);
				});
			
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	@Kroll.method
	public void allowTracking() {
		tracker.setUserConsentTracking(UserConsent.Granted);
	}

	@Kroll.method
	public void denyTracking() {
		tracker.setUserConsentTracking(UserConsent.Denied);
	}

	@Kroll.method
	public void startTracker(KrollDict obj) {

		String _key = TiConvert.toString(obj.get("accountKey"), "");
		String _appName = TiConvert.toString(obj.get("appName"), "");
		String _appVersion = TiConvert.toString(obj.get("appVersion"), "");
		
		// -1 marks a missing interval; TiConvert falls back to it when the key is absent.
		int _interval = TiConvert.toInt(obj.get("interval"), -1);
		tracker = Tracker.getInstance(TiApplication.getAppRootOrCurrentActivity());
		
		// With all three strings non-empty, an interval such as 60 picks the four-argument call
		// and a missing interval the three-argument call; if any string is empty, only the key is
		// passed and the interval is ignored.
		if (_interval != -1 && !_appVersion.isEmpty() && !_appName.isEmpty() && !_key.isEmpty()) {
			
			tracker.startTracker(_key, _interval, _appName, _appVersion);
			Log.d(LCAT, "Start: " + _key + " " + _appName + " " + _appVersion + " " + _interval);
		
		} else if (!_appVersion.isEmpty() && !_appName.isEmpty() && !_key.isEmpty()) {
			
			tracker.startTracker(_key, _appName, _appVersion);
			Log.d(LCAT, "Start: " + _key + " " + _appName + " " + _appVersion);
		
		} else {
			
			tracker.startTracker(_key);
			Log.d(LCAT, "Start: " + _key);
		
		}
	}

	@Kroll.method
	public String getStatus() {
		// Gives scripts the current consent in the enum's string form, which they can check before
		// calling getConsent.
		return tracker.getUserConsentTracking().toString();
	}
	

	@Kroll.method
	public void stopTracker() {
		tracker.stopTracker();
	}

	@Kroll.method
	public void flush(){
		tracker.flush();
		Log.d(LCAT, "Flush"); 
	}

	@Kroll.method
	public void trackScreenView(KrollDict obj){
		
		String _screen = TiConvert.toString(obj.get("screen"), "");
		
		String _area = TiConvert.toString(obj.get("area"), "");

		// An area without a screen is ignored; a screen alone uses the one-argument call.
		if (!_screen.isEmpty() && !_area.isEmpty()) {
			tracker.trackScreenView(_screen, _area);
			Log.d(LCAT, "Track Screen:" + _screen + " " + _area); 
		}else if(!_screen.isEmpty()){
			tracker.trackScreenView(_screen);
			Log.d(LCAT, "Track Screen:" + _screen); 
		}
	}

	@Kroll.method
	public void trackOrder(KrollDict obj){

		String _orderNumber = TiConvert.toString(obj.get("orderNumber"), "");
		String _orderValue = TiConvert.toString(obj.get("orderValue"), "");

		// Both values must be non-empty, otherwise nothing is tracked or logged; the order value
		// is passed on as a string.
		if (!_orderNumber.isEmpty() && !_orderValue.isEmpty()) {
			tracker.trackOrder(_orderNumber, _orderValue);
			Log.d(LCAT, "Track Order:" + _orderNumber + " " + _orderValue);
		}
	}

	@Kroll.method
	public void trackUserDefined(KrollDict obj){
			
		String _area = TiConvert.toString(obj.get("area"), "");
		
		String _action = TiConvert.toString(obj.get("action"), "");
		String _object =  TiConvert.toString(obj.get("object"), "");
		String _value = TiConvert.toString(obj.get("value"), "");
			
		String _screen = TiConvert.toString(obj.get("screen"), "");
		String _category = TiConvert.toString(obj.get("category"), "");

		// Falls from six to four to two arguments: for example category, action and object without
		// value ends in the two-argument call, dropping object; without category or action nothing
		// is sent.
		if (!_category.isEmpty() && !_action.isEmpty() && !_object.isEmpty() && !_value.isEmpty() && !_screen.isEmpty() && !_area.isEmpty()) {
			tracker.trackUserDefined(_category, _action, _object, _value, _screen, _area);
			Log.d(LCAT, "Track User:" + _category + " " + _action + " " + _object + " " + _value + " " + _screen + " " + _area); 
		
		}else if (!_category.isEmpty() && !_action.isEmpty() && !_object.isEmpty() && !_value.isEmpty()) {
			tracker.trackUserDefined(_category, _action, _object, _value);
			Log.d(LCAT, "Track User:" + _category + " " + _action + " " + _object + " " + _value); 
		
		}else if (!_category.isEmpty() && !_action.isEmpty()) {
			tracker.trackUserDefined(_category, _action);
			Log.d(LCAT, "Track User:" + _category + " " + _action); 
		}

	}

}
