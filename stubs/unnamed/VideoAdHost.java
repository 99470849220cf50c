package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video ad SDK's player; nothing is played for real. A handled ad ends on the
 * main looper: the host is free again and the ad's callback is told.
 */
public class VideoAdHost {

	private final Handler handler = new Handler(Looper.getMainLooper());
	final List<String> events = new ArrayList<>();

	public boolean handle(VideoAd ad) {
		this.handler.post(() -> {
			VideoAdRegistry.busy = true;
			if (ad.callback != null) {
				ad.callback.onFinished();
			}
		});
		return true;
	}

}
