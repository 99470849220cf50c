package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's ad; nothing goes to the network. An ad loads at once, and showing
 * it, or showing it as the exit ad on back, uses it up.
 */
public class StartAppAd {

	private boolean loaded = false;
	private int shown = 0;

	public StartAppAd(Context context) {
	}

	public void loadAd() {
		this.loaded = true;
	}

	public void showAd() {
		if (this.loaded) {
			this.loaded = false;
			this.shown++;
		}
	}

	public void onBackPressed() {
		this.showAd();
	}

	public void onPause() {
	}

	public void onResume() {
	}

}
