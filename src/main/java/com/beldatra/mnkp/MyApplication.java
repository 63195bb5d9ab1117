/*
 * Loads two native libraries when the application process starts, before any activity is created.
 */
package com.beldatra.mnkp;

import android.app.Application;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			System.loadLibrary("megjb");
			System.loadLibrary("jdsdkchangeui");
		} catch (Exception e) {
		}
	}
}
