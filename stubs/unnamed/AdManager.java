package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.z;

/**
 * Stand-in for the ad SDK's interstitial ad; nothing goes to the network. A load is accepted and
 * the ad loaded at once, and the listener set at that time is told on the main looper. Showing the
 * loaded ad uses it up.
 */
public class AdManager {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListenerAdapter adListener = null;
	private boolean loaded = false;
	private int shown = 0;

	public void setAdListener(AdListenerAdapter adListener) throws RemoteException {
		this.adListener = adListener;
	}

	public void setEventListener(EventListenerAdapter eventListener) throws RemoteException {
	}

	public boolean loadAd(z request) throws RemoteException {
		this.loaded = true;
		this.handler.post(() -> {
			if (this.adListener != null) {
				this.adListener.onAdLoaded();
			}
		});
		return true;
	}

	public void show() throws RemoteException {
		if (this.loaded) {
			this.loaded = false;
			this.shown++;
		}
	}

}
