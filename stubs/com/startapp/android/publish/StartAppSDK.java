package com.startapp.android.publish;

import android.app.Activity;

/**
 * Stand-in for the StartApp SDK's entry point; the ad service is not rebuilt and nothing goes to
 * the network.
 */
public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId) {
	}

}
