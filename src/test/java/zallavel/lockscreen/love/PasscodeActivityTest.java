/*
 * Robolectric tests for the four-digit PIN screens: PasscodeActivity takes a new PIN and hands it
 * to RePasscodeActivity, which stores it under PinValue only when the re-entry matches. press()
 * turns a string into button clicks, with digits mapped to the number keys and 'x' to the cancel
 * button. That button deletes the last digit while any are typed, and closes the screen when none
 * are. dotsOn() counts the lit dots by their background resource.
 */
package zallavel.lockscreen.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeActivityTest {
	PasscodeActivity act;
	/**
	 * Indexed by digit, so keys[d] is the button for digit d.
	 */
	int[] keys = {R.id.pbtn0, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4, R.id.pbtn5, R.id.pbtn6, R.id.pbtn7, R.id.pbtn8, R.id.pbtn9};

	void open(Class<? extends PasscodeActivity> c, Intent i) {
		act = Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	void press(String typed) {
		for (char c : typed.toCharArray())
			act.findViewById(c == 'x' ? R.id.cancel : keys[c - '0']).performClick();
	}

	int dotsOn() {
		int n = 0;
		for (int id : new int[] {R.id.pspbtn1, R.id.pspbtn2, R.id.pspbtn3, R.id.pspbtn4})
			if (shadowOf(act.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.psmallcircleon)
				n++;
		return n;
	}

	String text(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	String pin() {
		// Returns null while no PIN has been stored.
		return act.getSharedPreferences("zallavel.lockscreen.love", 0).getString("PinValue", null);
	}

	@Test
	public void settingsSetPinEntryStoresConfirmedPin() {
		// pin_enable set first so the settings screen's PIN-set entry is enabled and its click
		// opens PasscodeActivity.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pin_enable", true).commit();
		SettingScreen screen = Robolectric.buildActivity(SettingScreen.class,
				new Intent(RuntimeEnvironment.getApplication(), SettingScreen.class)).setup().get();
		screen.pinPreference.performClick(screen.getPreferenceScreen());
		open(PasscodeActivity.class, shadowOf(screen).getNextStartedActivity());
		press("123");
		assertEquals(3, dotsOn());
		// After the first digit the cancel button's label turns to "Delete".
		assertEquals("Delete", text(R.id.cancel));
		press("4");
		// The fourth digit closes the entry screen and starts the confirmation screen.
		assertTrue(act.isFinishing());
		open(RePasscodeActivity.class, shadowOf(act).getNextStartedActivity());
		assertEquals("Re-enter Passcode", text(R.id.enter_passcode));
		press("1234");
		// PinValue is written only after the confirmation matches.
		assertEquals("1234", pin());
		assertTrue(act.isFinishing());
	}

	@Test
	public void deleteRemovesOneDigitThenCancelCloses() {
		open(PasscodeActivity.class, new Intent());
		// Traced: 5, 57, 5, 53, 5, so one digit and one lit dot remain.
		press("57x3x");
		assertEquals("5", act.passcode);
		assertEquals(1, dotsOn());
		press("x");
		assertEquals("", act.passcode);
		assertEquals(0, dotsOn());
		// With nothing typed the label is back to "Cancel", and the next 'x' closes the screen.
		assertEquals("Cancel", text(R.id.cancel));
		assertFalse(act.isFinishing());
		press("x");
		assertTrue(act.isFinishing());
		// The PinV extra carries the PIN to confirm. Traced: 5, 57, 5, 53, 5, 51, 512 lights three
		// dots, and one more 'x' leaves "51".
		open(RePasscodeActivity.class, new Intent().putExtra("PinV", "5312"));
		press("57x3x12");
		assertEquals(3, dotsOn());
		press("x");
		assertEquals("51", act.passcode);
	}

	@Test
	public void confirmRefusesOtherDigitsAndClears() {
		open(RePasscodeActivity.class, new Intent().putExtra("PinV", "0427"));
		// A full mismatching entry shows a toast, clears the entry and stores nothing. The screen
		// stays open so the correct PIN can still be stored.
		press("0428");
		assertEquals("Passcodes do not match. Try again.", ShadowToast.getTextOfLatestToast());
		assertEquals("", act.passcode);
		assertEquals(0, dotsOn());
		assertEquals("Cancel", text(R.id.cancel));
		assertEquals(null, pin());
		assertFalse(act.isFinishing());
		press("0427");
		assertEquals("0427", pin());
	}
}
