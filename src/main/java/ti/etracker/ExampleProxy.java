/*
 * Defines a view proxy that scripts can create from the module. Its view is a composite layout
 * whose child arrangement comes from the proxy's "layout" property. Creation options are only
 * logged, and the message property returns a fixed string while its setter only logs.
 */
package ti.etracker;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

// This is a test harness for your module
// You should do something interesting in this harness
// to test out the module and to provide instructions
// to users on how to use it by example.

@Kroll.proxy(creatableInModule = TiEtrackerModule.class)
public class ExampleProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;
	/**
	 * The native side of the proxy; the arrangement is chosen once, in this constructor.
	 */
	private class ExampleView extends TiUIView
	{
		public ExampleView (TiViewProxy proxy)
		{
			super(proxy);
			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;

			if (proxy.hasProperty("layout")) {
				String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
				// Only the exact lowercase strings "horizontal" and "vertical" change the
				// arrangement; any other value, or no layout property, keeps DEFAULT.
				if (layoutProperty.equals("horizontal")) {
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				} else if (layoutProperty.equals("vertical")) {
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}

			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}

		@Override
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}

	@Override
	public TiUIView createView(Activity activity)
	{
		TiUIView view = new ExampleView(this);
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}


	@Override
	public void handleCreationDict(KrollDict options)
	{
		super.handleCreationDict(options);

		// The message option is optional and is only logged, not stored on the proxy.
		if (options.containsKey("message")) {
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}

	// Methods
	@Kroll.method
	public void printMessage(String message)
	{
		Log.d(LCAT, "printing message: " + message);
	}

	// Properties
	@Kroll.getProperty
	public String getMessage() 
	{ 
		return "Hello World from my module"; 
	}

	@Kroll.setProperty
	public void setMessage(String message) 
	{ 
		// The value is only logged and not kept, so reading message afterwards still gives the
		// fixed greeting.
		Log.d(LCAT, "Tried setting module message to: " + message); 
	}

}
