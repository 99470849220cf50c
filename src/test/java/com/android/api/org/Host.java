package com.android.api.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.VideoAdRegistry;

/**
 * Starts MainActivity as the launcher does, after clearing the static state that an earlier test
 * left behind in this JVM.
 */
final class Host {

	static ActivityController<MainActivity> launch() {
		ReflectionHelpers.setStaticField(Chartboost.class, "shared", null);
		MainActivity.pendingShow = false;
		MainActivity.pendingCache = false;
		MainActivity.exitAllowed = false;
		MainActivity.interstitial = null;
		MainActivity.interstitialAd = null;
		VideoAdRegistry.busy = true;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A Chartboost with nothing cached, told of MainActivity's delegate. */
	static void emptyChartboost(MainActivity activity) {
		MainActivity.chartboost = new Chartboost();
		MainActivity.chartboost.onCreate(activity, "", "", activity.chartboostDelegate);
	}

	/** Opens the exit dialog through the back key, with nothing cached to show first. */
	static AlertDialog exitDialog(MainActivity activity) {
		emptyChartboost(activity);
		activity.onBackPressed();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

}
