package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's load tracker: it records the tracking data of each accepted load.
 */
public class LoadTracker {

	private final List<String> tracked = new ArrayList<>();

	public void track(String trackingData) {
		this.tracked.add(trackingData);
	}

}
