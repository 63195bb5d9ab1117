/* Stand-in for the WiSdk service SDK (com.ne.form); its service can't be had, so init does nothing. */
package com.ne.form;

import android.app.Activity;

public class WiSdk {
	public static void init(Activity activity, String appId, String channel) {
	}
}
