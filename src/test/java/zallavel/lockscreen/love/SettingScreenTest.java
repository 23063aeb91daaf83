/*
 * Robolectric tests for the SettingScreen preference list: its 11 rows, the banner, the entries
 * that open other screens, lock_enable starting and stopping LockUnlockService, the background
 * chooser, the PIN checkbox, the device-password entry and the colour dialogs. press() clicks the
 * list row that holds the preference with the given key, then runs the main looper so posted work
 * finishes. next() names the next started activity by short class name, or by action for implicit
 * intents. Values are read from the "zallavel.lockscreen.love" preferences file.
 */
package zallavel.lockscreen.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
	SettingScreen screen;
	/**
	 * Pairs: each preference key is followed by the key under which its chosen colour int is
	 * stored.
	 */
	String[] colors = {"time_color", "tcolor_Text", "date_color", "dcolor_Text", "text_color", "ncolor_Text"};

	SettingScreen open() {
		return screen = Robolectric.buildActivity(SettingScreen.class,
				new Intent(RuntimeEnvironment.getApplication(), SettingScreen.class)).setup().get();
	}

	void press(String key) {
		ListView list = screen.getListView();
		// Rows are matched by identity with findPreference, so a key that is not on the screen
		// clicks nothing.
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) == screen.findPreference(key))
				list.performItemClick(null, i, 0);
		idleMainLooper();
	}

	String next() {
		Intent i = shadowOf(screen).getNextStartedActivity();
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName();
	}

	SharedPreferences prefs() {
		return screen.getSharedPreferences("zallavel.lockscreen.love", 0);
	}

	@Test
	public void opensEveryEntryWithBannerPreviewAndMyPhoto() {
		open();
		assertEquals(11, screen.getListView().getCount());
		// The banner becomes visible only after the main looper has run.
		idleMainLooper();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
		press("preview");
		assertEquals(".SwipetoUnlock", next());
		press("my_photo");
		assertEquals(".MyPhoto", next());
	}

	@Test
	public void lockBoxStartsAndStopsService() {
		open();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		press("lock_enable");
		assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("lock_enable", false));
		assertEquals(".LockUnlockService", app.getNextStartedService().getComponent().getShortClassName());
		press("lock_enable");
		assertEquals(".LockUnlockService", app.getNextStoppedService().getComponent().getShortClassName());
	}

	@Test
	public void backgroundStoresIndexAndOwnPhotoOpensPicker() {
		open();
		press("back_image");
		// The chosen index is stored as a string; index 3 opens nothing.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		idleMainLooper();
		assertEquals("3", prefs().getString("BackImageidx", ""));
		assertNull(next());
		press("back_image");
		// Index 10 is the own-photo choice, which also opens CimageActivity.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
		idleMainLooper();
		assertEquals("10", prefs().getString("BackImageidx", ""));
		assertEquals(".CimageActivity", next());
	}

	@Test
	public void pinBoxWithoutPinOpensPasscodeScreen() {
		open();
		// pin_set stays disabled until the checkbox is ticked. With no stored PinValue, ticking
		// opens PasscodeActivity and writes no isPin.
		assertFalse(screen.pinPreference.isEnabled());
		press("pin_enable");
		assertEquals(".PasscodeActivity", next());
		assertTrue(screen.pinPreference.isEnabled());
		assertFalse(prefs().contains("isPin"));
	}

	@Test
	public void pinBoxWithStoredPinSetsIsPinAndUncheckDisables() {
		open();
		// The PIN is stored after the screen opened but before the click, so the click finds it.
		prefs().edit().putString("PinValue", "1234").commit();
		press("pin_enable");
		assertNull(next());
		// isPin is stored as the string "true", not a boolean.
		assertEquals("true", prefs().getString("isPin", ""));
		// Reopening shows the enabled state restored from saved preferences; unticking disables
		// pin_set and stores "false".
		assertTrue(open().pinPreference.isEnabled());
		press("pin_enable");
		assertFalse(screen.pinPreference.isEnabled());
		assertEquals("false", prefs().getString("isPin", ""));
		// A click on the disabled pin_set entry starts nothing.
		press("pin_set");
		assertNull(next());
	}

	@Test
	public void devicePasswordOpensSystemScreenOrNothing() {
		open();
		press("device_password");
		assertEquals("android.app.action.SET_NEW_PASSWORD", next());
		// With checkActivities on, only resolvable activities can start. The system password
		// screen has no handler here, so the click starts nothing and does not throw.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		press("device_password");
		assertNull(next());
	}

	@Test
	public void colourOkStoresEachKey() {
		open();
		for (int i = 0; i < colors.length; i += 2) {
			press(colors[i]);
			// OK stores the dialog's initial colour, white here, under the paired key.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idleMainLooper();
			assertEquals(Color.WHITE, prefs().getInt(colors[i + 1], 0));
		}
	}

	@Test
	public void colourCancelStoresNothing() {
		open();
		for (int i = 0; i < colors.length; i += 2) {
			press(colors[i]);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Cancel closes the dialog and leaves the paired key absent.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			idleMainLooper();
			assertFalse(dialog.isShowing());
			assertFalse(prefs().contains(colors[i + 1]));
		}
	}
}
