/*
 * Stand-in for the carrier billing SDK (com.mok.billing), which no registry here serves.
 * It charges nothing and answers unpaid: every request for an item ends in the handler's onFail
 * for that item's name, on the main thread. It has no setting that makes it answer paid.
 */
package com.mok.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public abstract class BillingAbstract {
	/** Neither 15 nor 25: no carrier of either kind. */
	public static final int BILLING_TYPE_NONE = 0;

	public abstract String getGameId();

	public void init(Activity activity, HandlerAbstract handler) {
	}

	public void billingByName(Activity activity, String name, HandlerAbstract handler, Object extra) {
		billingByName(activity, name, handler, extra, true);
	}

	public void billingByName(Activity activity, String name, HandlerAbstract handler, Object extra,
			boolean showDialog) {
		fail(name, handler);
	}

	public void popupWindowAndBilling(Activity activity, String name, HandlerAbstract handler) {
		fail(name, handler);
	}

	/** No carrier parameters are known here, so the map holds no "tel". */
	public Map<String, Object> getBillingInitParams(Activity activity) {
		return new HashMap<String, Object>();
	}

	public int getBillingType(Context context) {
		return BILLING_TYPE_NONE;
	}

	public void pause(Activity activity) {
	}

	public void resume(Activity activity) {
	}

	public void destroy(Activity activity) {
	}

	public static String getCustomerId(Context context) {
		return "0";
	}

	private static void fail(final String name, final HandlerAbstract handler) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Message msg = Message.obtain();
				msg.obj = name;
				handler.onFail(name, msg);
			}
		});
	}
}
