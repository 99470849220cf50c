package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK's delegate type: the callbacks that the app implements.
 */
public interface ChartboostDelegate {

	void didDismissInterstitial(String location);

	void didCacheInterstitial(String location);

	void didFailToLoadInterstitial(String location);

	void didDismissMoreApps();

	void didCacheMoreApps();

	void didFailToLoadMoreApps();

	void didFailToLoadUrl(String error);

	boolean shouldDisplayInterstitial(String location);

	boolean shouldDisplayLoadingViewForMoreApps();

	boolean shouldDisplayMoreApps();

	void didClickInterstitial(String location);

	void didClickMoreApps();

	void didCloseInterstitial(String location);

	void didCloseMoreApps();

	boolean shouldRequestInterstitial(String location);

	boolean shouldRequestInterstitialsInFirstSession();

	boolean shouldRequestMoreApps();

	void didShowInterstitial(String location);

	void didShowMoreApps();

}
