package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Chartboost SDK; the ad service is not rebuilt and nothing goes to the network. An
 * ad caches at once when asked and the delegate is told on the main looper. A shown ad is used up
 * and stays open until onBackPressed closes it.
 */
public class Chartboost {

	private static Chartboost shared = null;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ChartboostDelegate delegate = null;
	private boolean interstitialCached = false;
	private boolean moreAppsCached = false;
	private boolean interstitialOpen = false;
	private boolean moreAppsOpen = false;

	public static Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void cacheInterstitial() {
		this.interstitialCached = true;
		this.handler.post(() -> this.delegate.didCacheInterstitial("Default"));
	}

	public void cacheMoreApps() {
		this.moreAppsCached = true;
		this.handler.post(() -> this.delegate.didCacheMoreApps());
	}

	public boolean hasCachedInterstitial() {
		return this.interstitialCached;
	}

	public boolean hasCachedMoreApps() {
		return this.moreAppsCached;
	}

	public void showInterstitial() {
		if (this.interstitialCached) {
			this.interstitialCached = false;
			this.interstitialOpen = true;
		}
	}

	public void showMoreApps() {
		if (this.moreAppsCached) {
			this.moreAppsCached = false;
			this.moreAppsOpen = true;
		}
	}

	/**
	 * Closes the open ad and tells the delegate; false when no ad is open.
	 */
	public boolean onBackPressed() {
		if (this.interstitialOpen) {
			this.interstitialOpen = false;
			this.delegate.didDismissInterstitial("Default");
			return true;
		}
		if (this.moreAppsOpen) {
			this.moreAppsOpen = false;
			this.delegate.didDismissMoreApps();
			return true;
		}
		return false;
	}

}
