package unnamed;

/**
 * Stand-in for the video ad SDK's registry: the host that plays ads, and busy, true while the host
 * is free to show one.
 */
public class VideoAdRegistry {

	public static VideoAdHost host = new VideoAdHost();
	public static boolean busy = true;

}
