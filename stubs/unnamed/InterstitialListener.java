package unnamed;

/**
 * Stand-in for the ad SDK's interstitial listener.
 */
public interface InterstitialListener {

	void onLoaded();

	void onFailed();

}
