package unnamed;

import android.media.AudioTrack;

import com.android.api.org.u;

/**
 * The engine's sound output: the track that GameBridge streams to, the mute flag, and the listener
 * that asks the engine for its next block on each periodic notification.
 */
public class AudioOutput {

	public AudioTrack track = null;
	public boolean muted = false;
	public AudioTrack.OnPlaybackPositionUpdateListener listener = new AudioTrack.OnPlaybackPositionUpdateListener() {
		@Override
		public void onMarkerReached(AudioTrack track) {
		}

		@Override
		public void onPeriodicNotification(AudioTrack track) {
			u.C();
		}
	};

}
