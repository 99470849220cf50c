package unnamed;

/**
 * Stand-in for the ad SDK's request data; its tracking data is the time of the request.
 */
public class RequestData {

	private final long requestTime;

	public RequestData(long requestTime) {
		this.requestTime = requestTime;
	}

	public String getTrackingData() {
		return "request@" + this.requestTime;
	}

}
