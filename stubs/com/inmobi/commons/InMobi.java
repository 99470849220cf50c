package com.inmobi.commons;

import android.app.Activity;

/**
 * Stand-in for the InMobi SDK's entry point; the ad service is not rebuilt and nothing goes to the
 * network.
 */
public class InMobi {

	public static void initialize(Activity activity, String appId) {
	}

}
