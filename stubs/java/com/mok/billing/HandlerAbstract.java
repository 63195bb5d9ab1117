/*
 * Stand-in for the billing SDK's result handler (com.mok.billing). The game overrides the three
 * callbacks; the billing stand-in calls onFail only.
 */
package com.mok.billing;

import android.os.Message;

public abstract class HandlerAbstract {
	protected void onSuccess(String name, Message msg) {
	}

	protected void onFail(String name, Message msg) {
	}

	protected void onCancel(String name, Message msg) {
	}
}
