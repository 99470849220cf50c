package unnamed;

/**
 * Stand-in for the video ad SDK's ad: ready while video ads are configured and not paused.
 */
public class VideoAd {

	public VideoAdListener callback = null;
	public int state = 0;

	public boolean isReady() {
		return VideoAds.configured && !VideoAds.paused;
	}

	public void start() {
		this.state = 1;
	}

}
