package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public class AdLog {

	public static void warn(String message, Throwable error) {
		Log.w("Ads", message, error);
	}

}
