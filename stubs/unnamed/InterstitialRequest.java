package unnamed;

/**
 * Stand-in for the ad SDK's ad request and its builder.
 */
public class InterstitialRequest {

	public static class Builder {

		public InterstitialRequest build() {
			return new InterstitialRequest();
		}

	}

	public RequestData toRequestData() {
		return new RequestData(System.currentTimeMillis());
	}

}
