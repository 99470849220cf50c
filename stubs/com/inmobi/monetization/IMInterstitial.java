package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the InMobi SDK's interstitial; nothing goes to the network. A load is READY at once
 * and the listener is told on the main looper; a shown ad is ACTIVE, then closes on the main looper
 * and the interstitial is idle again.
 */
public class IMInterstitial {

	public enum State {
		IDLE, READY, ACTIVE
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IMInterstitialListener listener = null;
	private State state = State.IDLE;

	public IMInterstitial(Activity activity, String appId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		this.state = State.READY;
		this.handler.post(() -> this.listener.onInterstitialLoaded(this));
	}

	public void show() {
		if (this.state != State.READY) {
			return;
		}
		this.state = State.ACTIVE;
		this.listener.onShowInterstitialScreen(this);
		this.handler.post(() -> {
			this.state = State.IDLE;
			this.listener.onDismissInterstitialScreen(this);
		});
	}

	public State getState() {
		return this.state;
	}

}
