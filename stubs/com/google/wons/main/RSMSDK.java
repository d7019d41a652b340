// Plain stand-in for the SMS billing SDK, which is not rebuilt: it sends no SMS and answers unpaid.
package com.google.wons.main;

import android.app.Activity;
import android.util.Log;

import com.google.wons.base.RSMListener;

public class RSMSDK {
	private static boolean debug = false;
	// Only a test sets it, to make the stand-in answer paid.
	static boolean paid = false;

	public static void setDebugSwitch(boolean on) {
		debug = on;
	}

	public static void init(Activity activity, String appId, String appKey) {
		Log.i("RSMSDK", "init " + appId);
	}

	public static void Debug(String message) {
		if (debug) {
			Log.d("RSMSDK", message);
		}
	}

	public static void start(Activity activity, int count, int type, String orderNo, RSMListener listener, boolean showUi) {
		if (paid) {
			listener.onSuccess(orderNo);
		} else {
			listener.onFailed(orderNo);
		}
	}
}
