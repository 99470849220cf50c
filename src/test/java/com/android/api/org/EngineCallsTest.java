/*
 * Calls u's static entry points with engine-style arguments and checks their return codes and what
 * changes on MainActivity: the audio track, the mute flag, SharedPreferences stores, started
 * intents, main-looper work and the GameView. Each test starts from Host.launch, so
 * MainActivity.audio and renderer belong to that launch.
 */
package com.android.api.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's calls into Java, made through u as the native engine makes them. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {

	@Test
	public void audioTrackPlaysMutesAndReleases() {
		Host.launch();
		short[] samples = new short[1024];
		// Expected: 0 for 24-bit samples and for three channels, 1 for 8-bit mono and 16-bit
		// stereo, after which the track is playing.
		assertEquals(0, u.n(22050, 2, 24, 4096));
		assertEquals(0, u.n(22050, 3, 16, 4096));
		assertEquals(1, u.n(22050, 1, 8, 4096));
		assertEquals(1, u.n(44100, 2, 16, 8192));
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, MainActivity.audio.track.getPlayState());
		assertNotEquals(1024, u.y(samples, 1024));

		u.e();
		assertEquals(1024, u.y(samples, 1024));
		u.s();
		u.m("sound", "false");
		assertTrue(MainActivity.audio.muted);
		u.m("sound", "true");
		assertFalse(MainActivity.audio.muted);

		// fail is static for the whole JVM, so it is cleared before asserting; a failed assertion
		// would otherwise leave later tracks failing.
		FailingAudioTrack.fail = true;
		int failed = u.n(22050, 1, 16, 4096);
		FailingAudioTrack.fail = false;
		assertEquals(0, failed);
		assertNull(MainActivity.audio.track);
		assertEquals(1, u.n(22050, 1, 16, 4096));

		u.o();
		assertNull(MainActivity.audio.track);
		assertEquals(1024, u.y(samples, 1024));
	}

	@Test
	public void storageKeepsValuesPerStore() {
		MainActivity activity = Host.launch().get();
		assertEquals(1, u.d("scores", "best", "42"));
		assertEquals("42", u.v("scores", "best"));
		assertEquals("", u.v("scores", "missing"));
		assertEquals("", u.v("other", "best"));

		// The G-Sensor store answers 1 on write yet keeps nothing: no key reads back and its
		// SharedPreferences stay empty.
		assertEquals(1, u.d("G-Sensor", "G-State", "true"));
		assertEquals("", u.v("G-Sensor", "G-X"));
		assertTrue(activity.getSharedPreferences("G-Sensor", MainActivity.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void urlSettingOpensTheLink() {
		MainActivity activity = Host.launch().get();
		assertEquals(1, u.m("url", "https://example.com/game"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/game", intent.getDataString());
	}

	@Test
	public void commands() {
		MainActivity activity = Host.launch().get();
		// scoreboard and unknown leave the main looper idle, while more posts work to it and exit
		// finishes the activity without any idle.
		assertEquals(1, u.i("scoreboard"));
		assertEquals(1, u.i("unknown"));
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		assertFalse(activity.isFinishing());

		u.i("more");
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		Host.idle();

		u.i("exit");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenRefreshRedrawsFromTheFrameBuffer() {
		Host.launch();
		// Robolectric's shadow canvas records drawn bitmaps by their description, so naming the
		// frame buffer lets its drawing be found; the invalidated flag is cleared so it reflects
		// only the call below.
		shadowOf(MainActivity.renderer.getFrameBuffer()).setDescription("frame buffer");
		shadowOf(MainActivity.renderer).clearWasInvalidated();
		u.t(0, 0, 0, 0);
		Host.idle();
		assertTrue(shadowOf(MainActivity.renderer).wasInvalidated());

		Canvas canvas = new Canvas();
		MainActivity.renderer.draw(canvas);
		assertTrue(shadowOf(canvas).getDescription().contains("frame buffer"));
	}

}
