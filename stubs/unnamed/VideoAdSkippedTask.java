package unnamed;

/**
 * Stand-in for the video ad SDK's report that an ad is skipped; it records the event on the host.
 */
public class VideoAdSkippedTask {

	public VideoAdSkippedTask(VideoAd ad, VideoAdHost host) {
		host.events.add("skipped");
	}

}
