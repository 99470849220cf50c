package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial: it only holds its manager.
 */
public class Interstitial {

	public final InterstitialManager manager;

	public Interstitial(Context context) {
		this.manager = new InterstitialManager(context);
	}

}
