// Titanium SDK stand-in (host program).
package org.appcelerator.titanium.view;

import android.view.View;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;

public abstract class TiUIView {
	private final TiCompositeLayout.LayoutParams layoutParams = new TiCompositeLayout.LayoutParams();
	private View nativeView;

	/**
	 * The proxy is ignored here, unlike Titanium's TiUIView, which keeps it.
	 */
	public TiUIView(TiViewProxy proxy) {
	}

	public void setNativeView(View view) {
		nativeView = view;
		view.setLayoutParams(layoutParams);
	}

	public View getNativeView() {
		return nativeView;
	}

	public TiCompositeLayout.LayoutParams getLayoutParams() {
		return layoutParams;
	}

	public void processProperties(KrollDict d) {
	}
}
