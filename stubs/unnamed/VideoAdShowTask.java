package unnamed;

/**
 * Stand-in for the video ad SDK's report that an ad is shown; it records the event on the host.
 */
public class VideoAdShowTask {

	public VideoAdShowTask(VideoAd ad, VideoAdHost host) {
		host.events.add("show");
	}

}
