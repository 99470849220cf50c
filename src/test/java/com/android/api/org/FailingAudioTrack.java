/*
 * Robolectric shadow of AudioTrack whose native setup returns AudioTrack.ERROR while fail is set
 * and otherwise defers to ShadowAudioTrack.
 */
package com.android.api.org;

import android.media.AudioTrack;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/** Robolectric's AudioTrack, whose native setup fails while fail is set, as when no audio resources are left. */
@Implements(AudioTrack.class)
public class FailingAudioTrack extends ShadowAudioTrack {

	/**
	 * Static and package-private so a test can set it; it affects every AudioTrack built while
	 * set.
	 */
	static boolean fail = false;

	@Implementation
	@Override
	protected int native_setup(Object track, Object attributes, int[] sampleRate, int channelMask, int channelIndexMask, int audioFormat, int bufferSize, int mode, int[] sessionId, Parcel attributionSource, long nativeTrack, boolean offload, int encapsulationMode, Object tunerConfiguration, String opPackageName) {
		return fail ? AudioTrack.ERROR : super.native_setup(track, attributes, sampleRate, channelMask, channelIndexMask, audioFormat, bufferSize, mode, sessionId, attributionSource, nativeTrack, offload, encapsulationMode, tunerConfiguration, opPackageName);
	}

}
