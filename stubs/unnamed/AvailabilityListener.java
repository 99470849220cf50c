package unnamed;

/**
 * Stand-in for the video ad SDK's listener of ad availability.
 */
public interface AvailabilityListener {

	void onAvailable();

}
