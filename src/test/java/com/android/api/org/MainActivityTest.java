/*
 * Checks MainActivity's own behaviour after Host.launch: the views it lays out, which touch
 * actions it consumes, how rotation shows or hides the window, when the banner is visible, how
 * pause, resume and destroy reach Analytics and VideoAd, and what the menu key does. Private state
 * is read by reflection through Host.field or ReflectionHelpers.
 */
package com.android.api.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.Analytics;
import unnamed.VideoAd;
import unnamed.VideoAdRegistry;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsGameViewAndBanner() {
		MainActivity activity = Host.launch().get();
		assertSame(activity, MainActivity.instance);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertSame(MainActivity.renderer, activity.rootLayout.getChildAt(0));
		// The frame buffer is 470 by 320 whatever the view's size; GameView.onDraw scales it to
		// the view.
		assertEquals(470, MainActivity.renderer.getFrameBuffer().getWidth());
		assertEquals(320, MainActivity.renderer.getFrameBuffer().getHeight());

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) MainActivity.banner.getLayoutParams();
		assertSame(activity.rootLayout, MainActivity.banner.getParent());
		assertEquals(320, params.width);
		assertEquals(50, params.height);
		assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
		assertEquals(0.7f, MainActivity.banner.getAlpha(), 0.001f);
	}

	@Test
	public void touchDownMoveUpGoToTheEngine() {
		MainActivity activity = Host.launch().get();
		assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0)));
		assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 11, 21, 0)));
		assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 11, 21, 0)));
		// Only down, move and up are reported as handled; a cancel returns false.
		assertFalse(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 11, 21, 0)));
	}

	@Test
	public void rotationShowsTheWindowOnlyInLandscape() {
		ActivityController<MainActivity> controller = Host.launch();
		MainActivity activity = controller.get();
		Configuration config = new Configuration(activity.getResources().getConfiguration());

		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(config);
		// Robolectric's configurationChange recreates the activity unless it handles the change
		// itself, so the same instance shows MainActivity handles rotation in place;
		// mVisibleFromClient is the Activity field that setVisible sets.
		assertSame(activity, controller.get());
		assertFalse(Host.<Boolean>field(activity, "mVisibleFromClient"));

		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertTrue(Host.<Boolean>field(activity, "mVisibleFromClient"));
	}

	@Test
	public void bannerFollowsResumeFocusAndAdsSetting() {
		ActivityController<MainActivity> controller = Host.launch();
		MainActivity.banner.setVisibility(View.INVISIBLE);
		// A pause and resume, and separately a focus gain, each make an invisible banner visible
		// again.
		controller.pause().resume();
		assertEquals(View.VISIBLE, MainActivity.banner.getVisibility());

		MainActivity.banner.setVisibility(View.INVISIBLE);
		controller.get().onWindowFocusChanged(true);
		assertEquals(View.VISIBLE, MainActivity.banner.getVisibility());

		u.m("ads", "false");
		// The ads setting takes effect through the main looper, so each check follows an idle.
		Host.idle();
		assertEquals(View.INVISIBLE, MainActivity.banner.getVisibility());
		u.m("ads", "true");
		Host.idle();
		assertEquals(View.VISIBLE, MainActivity.banner.getVisibility());

		// A banner not yet laid out is not hidden.
		MainActivity.banner.layout(0, 0, 0, 0);
		u.m("ads", "false");
		Host.idle();
		assertEquals(View.VISIBLE, MainActivity.banner.getVisibility());
	}

	@Test
	public void pauseResumeAndDestroy() {
		ActivityController<MainActivity> controller = Host.launch();
		controller.pause();
		assertFalse(ReflectionHelpers.<Boolean>getStaticField(Analytics.class, "sessionOpen"));
		// Readiness is read from a new VideoAd each time, so it does not hang on any one instance.
		assertFalse(new VideoAd().isReady());
		controller.resume();
		assertTrue(ReflectionHelpers.<Boolean>getStaticField(Analytics.class, "sessionOpen"));
		assertTrue(new VideoAd().isReady());

		controller.pause().stop().destroy();
		// destroy clears the static instance that the launch set.
		assertNull(MainActivity.instance);
	}

	@Test
	public void menuKeyPlaysVideoOnceAvailableElseRequestsInterstitial() {
		MainActivity activity = Host.launch().get();
		assertTrue(MainActivity.exitAllowed);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		// With exitAllowed true the menu key is consumed and busy drops to false until the idle,
		// yet the activity keeps running.
		assertFalse(VideoAdRegistry.busy);
		Host.idle();
		assertTrue(VideoAdRegistry.busy);
		assertFalse(activity.isFinishing());

		MainActivity.exitAllowed = false;
		// The launch showed its AdManager ad, leaving loaded false; the menu key with no video
		// allowed loads it again while busy stays true.
		Object ad = MainActivity.interstitialAd.manager.ad;
		assertFalse(Host.<Boolean>field(ad, "loaded"));
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(VideoAdRegistry.busy);
		assertTrue(Host.<Boolean>field(ad, "loaded"));
	}

}
