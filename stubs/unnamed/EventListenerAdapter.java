package unnamed;

/**
 * Stand-in for the ad SDK's adapter of an app event listener; the stand-in ad sends no events.
 */
public class EventListenerAdapter {

	public final Object eventListener;

	public EventListenerAdapter(Object eventListener) {
		this.eventListener = eventListener;
	}

}
