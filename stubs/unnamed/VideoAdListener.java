package unnamed;

/**
 * Stand-in for the video ad SDK's listener of a video that ended.
 */
public interface VideoAdListener {

	void onFinished();

}
