/* Stand-in for the analytics SDK's session agent (com.umeng.analytics); nothing is sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
