/*
 * Robolectric tests for the launcher's SplashActivity: visible buttons and banner, buttons that
 * open store pages only when a network is active, and the rating dialog shown on back press. A
 * stored "rating" value decides whether that dialog appears again. launch() builds a fresh
 * activity and is called again inside tests to simulate a later start.
 */
package zallavel.lockscreen.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private SplashActivity activity;

	@Before
	public void launch() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
		activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
	}

	private String nextStarted() {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Explicit intents are named by class; store links have no component, so their data URI is
		// returned instead.
		return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
	}

	@Test
	public void launchShowsButtonsAndBannerOnceLoaded() {
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_waterfall).getVisibility());
		// The banner turns visible only once the main looper runs.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void settingsButtonOpensSettingScreen() {
		activity.findViewById(R.id.btn_settings).performClick();
		assertEquals(SettingScreen.class.getName(), nextStarted());
	}

	@Test
	public void storeButtonsOpenMarketOnlineAndToastOffline() {
		activity.findViewById(R.id.btn_colorart).performClick();
		assertEquals("market://details?id=com.example.photo.colorart", nextStarted());
		activity.findViewById(R.id.btn_myname).performClick();
		assertEquals("market://details?id=com.example.livewallpaper.myname", nextStarted());
		activity.findViewById(R.id.btn_waterfall).performClick();
		assertEquals("market://details?id=com.example.livewall.real.waterfall", nextStarted());
		// With no active network, a store button starts nothing and shows a toast.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.findViewById(R.id.btn_myname).performClick();
		assertNull(nextStarted());
		assertEquals("Network not available.", ShadowToast.getTextOfLatestToast());
	}

	private Dialog pressBack() {
		activity.onBackPressed();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void backAsksForRatingUntilLater() {
		// "Later" finishes the activity and stores rating "Never". After a relaunch, back shows no
		// new dialog, since the latest dialog is unchanged, and finishes at once.
		pressBack().findViewById(R.id.rate_later).performClick();
		assertTrue(activity.isFinishing());
		assertEquals("Never", activity.getSharedPreferences("zallavel.lockscreen.love", 0).getString("rating", ""));
		launch();
		Dialog before = ShadowDialog.getLatestDialog();
		assertEquals(before, pressBack());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateNowOpensStoreAndExitCloses() {
		// "Rate now" opens the app's own store page and finishes.
		pressBack().findViewById(R.id.rate_now).performClick();
		assertEquals("market://details?id=com.example.lockscreen.love", nextStarted());
		assertTrue(activity.isFinishing());
		launch();
		Dialog dialog = pressBack();
		// "Exit" both closes the dialog and finishes the activity.
		dialog.findViewById(R.id.rate_exit).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(!dialog.isShowing());
	}
}
