package unnamed;

/**
 * Stand-in for the ad SDK's adapter that passes the ad's events on to an InterstitialListener.
 */
public class AdListenerAdapter {

	private final InterstitialListener listener;

	public AdListenerAdapter(InterstitialListener listener) {
		this.listener = listener;
	}

	public void onAdLoaded() {
		this.listener.onLoaded();
	}

	public void onAdFailedToLoad() {
		this.listener.onFailed();
	}

}
