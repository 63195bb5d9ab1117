/* Stand-in for the analytics SDK's settings (com.umeng.analytics); the server can't be had, nothing is sent. */
package com.umeng.analytics;

public class AnalyticsConfig {
	public static void setAppkey(String appkey) {
	}

	public static void setChannel(String channel) {
	}
}
