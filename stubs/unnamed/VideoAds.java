package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video ad SDK; nothing goes to the network. Once configured, video ads are
 * available, and each availability listener is told so on the main looper.
 */
public class VideoAds {

	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final List<AvailabilityListener> listeners = new ArrayList<>();
	static boolean configured = false;
	static boolean paused = false;

	public static void configure(Activity activity, String options, String appId, String zoneId) {
		configured = true;
		for (AvailabilityListener listener : listeners) {
			handler.post(listener::onAvailable);
		}
	}

	public static void addAvailabilityListener(AvailabilityListener listener) {
		listeners.add(listener);
		if (configured) {
			handler.post(listener::onAvailable);
		}
	}

	public static void pause(Activity activity) {
		paused = true;
	}

	public static void resume() {
		paused = false;
	}

}
