package com.google.android.gms.internal;

import android.content.Context;

import unnamed.RequestData;

/**
 * Stand-in for the ad SDK's request as the ad takes it: the context and the request data.
 */
public class z {

	public final Context context;
	public final RequestData requestData;

	public z(Context context, RequestData requestData) {
		this.context = context;
		this.requestData = requestData;
	}

}
