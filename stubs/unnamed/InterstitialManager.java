package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial state: the ad, once made, and what it is made with.
 */
public class InterstitialManager {

	public final Context context;
	public String adUnitId = null;
	public AdManager ad = null;
	public final LoadTracker loadTracker = new LoadTracker();
	public InterstitialListener adListener = null;
	public Object eventListener = null;

	public InterstitialManager(Context context) {
		this.context = context;
	}

	public void checkState(String method) {
		if (this.adUnitId == null) {
			throw new IllegalStateException("The ad unit ID must be set before " + method + " is called.");
		}
	}

}
