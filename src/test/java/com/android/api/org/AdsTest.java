/*
 * Drives MainActivity's ad flows (the launch interstitial, the back-key exit dialog and its
 * buttons, the more chain and the interstitial fallbacks) and checks the ad classes' state
 * afterwards. Every test begins with Host.launch, which resets the static flags and the Chartboost
 * singleton left by an earlier test and then drains the main looper. The ad classes post their
 * callbacks to the main looper, so where a test calls Host.idle or runOneTask decides which
 * callbacks have run at each assertion.
 */
package com.android.api.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.adriano.ferreirailk.snipershooter.R;
import com.inmobi.monetization.IMInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.VideoAdRegistry;
import unnamed.VideoAds;

/** The ad jobs, run through MainActivity and the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Host.launch sets exitAllowed to false, so true proves the launch set it; AdManager.show only
	 * counts a loaded ad and clears loaded, so loaded false with shown 1 means the launch loaded
	 * the ad and showed it once.
	 */
	@Test
	public void launchShowsTheInterstitialAndAllowsVideoExit() {
		Host.launch();
		Object ad = MainActivity.interstitialAd.manager.ad;
		assertFalse(Host.<Boolean>field(ad, "loaded"));
		assertEquals(1, (int) Host.<Integer>field(ad, "shown"));
		assertTrue(MainActivity.exitAllowed);
	}

	@Test
	public void backShowsCachedAdThenItsDismissalOpensTheExitDialog() {
		MainActivity activity = Host.launch().get();
		activity.onBackPressed();
		assertTrue(MainActivity.pendingShow);
		assertFalse(activity.isFinishing());
		// The dialog is checked without idling because the dismissal that opens it comes
		// synchronously from Chartboost.onBackPressed.
		activity.onBackPressed();
		assertFalse(MainActivity.pendingShow);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Info", shadowOf(dialog).getTitle());
		assertEquals(R.drawable.sl_icon_pic, shadowOf(dialog).getIconId());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backWithNothingCachedOpensTheDialogAtOnce() {
		AlertDialog dialog = Host.exitDialog(Host.launch().get());
		assertFalse(MainActivity.pendingShow);
		assertTrue(dialog.isShowing());
	}

	@Test
	public void backIsTakenWhileTheInMobiInterstitialIsReady() {
		MainActivity activity = Host.launch().get();
		// loadInterstitial turns READY at once and only posts onInterstitialLoaded; with no idle,
		// the back key is tried while the ad is still READY.
		MainActivity.loadIMInterstitial();
		assertSame(IMInterstitial.State.READY, MainActivity.interstitial.getState());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void exitDialogYesWithoutVideoFinishesAfterStartAppHook() {
		MainActivity activity = Host.launch().get();
		MainActivity.exitAllowed = false;
		Host.exitDialog(activity).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Host.idle();
		assertEquals(1, (int) Host.<Integer>field(MainActivity.startAppAd, "shown"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogYesWithVideoFinishesWhenTheVideoEnds() {
		MainActivity activity = Host.launch().get();
		Host.exitDialog(activity).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Only the first posted task runs here: busy, set true by Host.launch, is false and the
		// activity still open; draining the rest sets busy again and finishes.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertFalse(VideoAdRegistry.busy);
		assertFalse(activity.isFinishing());
		Host.idle();
		assertTrue(VideoAdRegistry.busy);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitWithNoVideoReadyFinishesAtOnce() {
		ActivityController<MainActivity> controller = Host.launch();
		AlertDialog dialog = Host.exitDialog(controller.get());
		// Pausing first leaves no video ready, so the activity finishes after the idle while busy
		// keeps the true from Host.launch.
		controller.pause();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Host.idle();
		assertTrue(VideoAdRegistry.busy);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void moreShowsMoreAppsThenInterstitialThenVideoThenStartApp() {
		MainActivity activity = Host.launch().get();
		activity.onBackPressed();
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertTrue(Host.<Boolean>field(MainActivity.chartboost, "moreAppsOpen"));
		assertFalse(Host.<Boolean>field(MainActivity.chartboost, "interstitialOpen"));

		Host.emptyChartboost(activity);
		// cacheInterstitial sets the cached flag at once and only posts didCacheInterstitial, so
		// no idle is needed before showMoreAppsOrAd.
		MainActivity.chartboost.cacheInterstitial();
		MainActivity.showMoreAppsOrAd();
		assertTrue(Host.<Boolean>field(MainActivity.chartboost, "interstitialOpen"));

		Host.emptyChartboost(activity);
		MainActivity.showMoreAppsOrAd();
		assertFalse(VideoAdRegistry.busy);
		Host.idle();
		assertFalse(activity.isFinishing());

		MainActivity.exitAllowed = false;
		MainActivity.showMoreAppsOrAd();
		assertEquals(1, (int) Host.<Integer>field(MainActivity.startAppAd, "shown"));
	}

	@Test
	public void chartboostFallbackShowsCachedOrPendingInterstitial() {
		MainActivity activity = Host.launch().get();
		MainActivity.interstitialListener.onInterstitialFailed(null, null);
		assertTrue(MainActivity.chartboost.onBackPressed());

		Host.emptyChartboost(activity);
		// With nothing cached the failure leaves pendingCache set; the idle runs the posted
		// didCacheInterstitial, which clears it and opens the ad.
		MainActivity.interstitialListener.onInterstitialFailed(null, null);
		assertTrue(MainActivity.pendingCache);
		Host.idle();
		assertFalse(MainActivity.pendingCache);
		assertTrue(MainActivity.chartboost.onBackPressed());

		Host.emptyChartboost(activity);
		MainActivity.deferInterstitial();
		// A Chartboost load failure after deferInterstitial clears pendingCache, so the
		// interstitial cached during the idle stays cached and unshown.
		activity.chartboostDelegate.didFailToLoadInterstitial("Default");
		assertFalse(MainActivity.pendingCache);
		Host.idle();
		assertFalse(MainActivity.chartboost.onBackPressed());
		assertTrue(MainActivity.chartboost.hasCachedInterstitial());
	}

	@Test
	public void showInterstitialUsesChartboostElseAdMobThenInMobi() {
		MainActivity activity = Host.launch().get();
		u.i("showinterstitial");
		Host.idle();
		assertTrue(MainActivity.chartboost.onBackPressed());

		Host.emptyChartboost(activity);
		Object ad = MainActivity.interstitialAd.manager.ad;
		u.i("showinterstitial");
		Host.idle();
		assertEquals(2, (int) Host.<Integer>field(ad, "shown"));

		// onFailed makes InMobi load, READY at once; in IMInterstitial only show moves a READY ad
		// on, and the task it posts sets IDLE, so IDLE after idling means it was shown and closed.
		MainActivity.adListener.onFailed();
		assertSame(IMInterstitial.State.READY, MainActivity.interstitial.getState());
		Host.idle();
		assertSame(IMInterstitial.State.IDLE, MainActivity.interstitial.getState());
	}

	@Test
	public void moreCommandRunsOneOfTheAds() {
		Host.launch();
		Object ad = MainActivity.interstitialAd.manager.ad;
		u.i("more");
		Host.idle();
		boolean moreApps = MainActivity.chartboost.onBackPressed();
		boolean interstitial = Host.<Integer>field(ad, "shown") == 2;
		assertTrue(moreApps || interstitial || MainActivity.interstitial != null);
	}

}
