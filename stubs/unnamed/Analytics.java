package unnamed;

import android.content.Context;

/**
 * Stand-in for the analytics SDK; nothing is sent. It only keeps whether a session is open.
 */
public class Analytics {

	private static boolean sessionOpen = false;

	public static void startSession(Context context, String apiKey) {
		sessionOpen = true;
	}

	public static void stopSession(Context context) {
		sessionOpen = false;
	}

}
