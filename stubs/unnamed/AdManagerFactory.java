package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ab;

/**
 * Stand-in for the ad SDK's factory of interstitial ads.
 */
public class AdManagerFactory {

	public static AdManager create(Context context, ab adSize, String adUnitId, LoadTracker loadTracker) {
		return new AdManager();
	}

}
