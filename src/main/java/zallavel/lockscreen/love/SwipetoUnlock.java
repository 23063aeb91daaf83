/*
 * Sets up the lock screen from two preference stores: the default store for sound, and the
 * package-named store for text colours and the PIN. The battery receiver and the signal-strength
 * listener are registered in onCreate and released in onDestroy. The keypad and backspace
 * listeners all receive this activity. They share enteredPin through appendPinDigit and
 * removePinDigit, and both methods redraw the four dots after each change.
 */
package zallavel.lockscreen.love;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

/**
 * The lock screen: the background surface, the clock, date and status row, and a two-page pager.
 * Sliding from the slide page (1) to page 0 unlocks, or shows the PIN pad when a PIN is on.
 */
public class SwipetoUnlock extends Activity {
	int batteryLevel;
	TextView batteryText;
	/**
	 * Holds the digits typed so far. It is emptied after a wrong fourth digit.
	 */
	String enteredPin = "";
	ViewPager viewPager;
	SharedPreferences preferences;
	boolean soundEnabled;
	/**
	 * True for silent or vibrate mode. It is read once at creation, so a ringer change made while
	 * this screen is up is not seen.
	 */
	boolean muted;
	MediaPlayer mediaPlayer;
	View pinLayout;
	private ImageView[] dots;
	private BatteryReceiver batteryReceiver;
	private SignalStrengthListener signalListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.swipe_unlock);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		soundEnabled = preferences.getBoolean("sound_enable", true);
		muted = ((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_NORMAL;

		// The colours come from the package-named store, not the default one, and each falls back
		// to white. The battery text and the hint share ncolor_Text.
		SharedPreferences colors = getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
		((TextView) findViewById(R.id.txtclock)).setTextColor(colors.getInt("tcolor_Text", Color.WHITE));
		TextView date = (TextView) findViewById(R.id.txtdate);
		// The date is formatted once at creation with the full weekday and month names, and it is
		// not refreshed while the activity stays open.
		date.setText(DateFormat.format("EEEE, MMMM d", new Date()));
		date.setTextColor(colors.getInt("dcolor_Text", Color.WHITE));
		batteryText = (TextView) findViewById(R.id.txtbattery);
		batteryText.setTextColor(colors.getInt("ncolor_Text", Color.WHITE));
		((TextView) findViewById(R.id.txthint)).setTextColor(colors.getInt("ncolor_Text", Color.WHITE));

		pinLayout = findViewById(R.id.pinLayout);
		// The order matters: dot i lights once at least i+1 digits have been entered.
		dots = new ImageView[] { (ImageView) findViewById(R.id.pin_dot1), (ImageView) findViewById(R.id.pin_dot2),
				(ImageView) findViewById(R.id.pin_dot3), (ImageView) findViewById(R.id.pin_dot4) };
		findViewById(R.id.pin_key0).setOnClickListener(new KeypadDigit0Listener(this));
		findViewById(R.id.pin_key1).setOnClickListener(new KeypadDigit1Listener(this));
		findViewById(R.id.pin_key2).setOnClickListener(new KeypadDigit2Listener(this));
		findViewById(R.id.pin_key3).setOnClickListener(new KeypadDigit3Listener(this));
		findViewById(R.id.pin_key4).setOnClickListener(new KeypadDigit4Listener(this));
		findViewById(R.id.pin_key5).setOnClickListener(new KeypadDigit5Listener(this));
		findViewById(R.id.pin_key6).setOnClickListener(new KeypadDigit6Listener(this));
		findViewById(R.id.pin_key7).setOnClickListener(new KeypadDigit7Listener(this));
		findViewById(R.id.pin_key8).setOnClickListener(new KeypadDigit8Listener(this));
		findViewById(R.id.pin_key9).setOnClickListener(new KeypadDigit9Listener(this));
		findViewById(R.id.pin_backspace).setOnClickListener(new PinBackspaceListener(this));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new UnlockPagerAdapter(this));
		// The pager starts on the slide page, and this happens before the listener is attached, so
		// this first selection is never reported to it.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new PagerPinPageListener(this));

		batteryReceiver = new BatteryReceiver(this);
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		signalListener = new SignalStrengthListener(this);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}

	@Override
	protected void onDestroy() {
		// Both registrations made in onCreate are undone here, so neither source keeps calling a
		// destroyed activity.
		unregisterReceiver(batteryReceiver);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(signalListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	/**
	 * Plugged in shows the charging icon; otherwise level*100/scale picks one of four steps.
	 */
	void updateBatteryIcon(View view, int level, int plugged, int scale) {
		// This is integer maths. For example, level 37 with scale 200 gives 3700/200 = 18, which
		// falls in the half step (16 to 50).
		int percent = level * 100 / scale;
		int icon;
		// Any nonzero plugged value takes precedence over the level.
		if (plugged != 0)
			icon = R.drawable.battery_charging;
		else if (percent <= 15)
			icon = R.drawable.battery_low;
		else if (percent <= 50)
			icon = R.drawable.battery_half;
		else if (percent <= 85)
			icon = R.drawable.battery_high;
		else
			icon = R.drawable.battery_full;
		((ImageView) view).setImageResource(icon);
	}

	/**
	 * The GSM value runs 0 to 31, with 99 for unknown; 99 and 0 to 2 show no bars, 12 and up all four.
	 */
	void updateSignalIcon(View view, int gsmStrength) {
		int icon;
		// For example, 7 is below 8 but at least 5, so it shows signal_2, while 3 and 4 fall
		// through to signal_1.
		if (gsmStrength <= 2 || gsmStrength == 99)
			icon = R.drawable.signal_0;
		else if (gsmStrength >= 12)
			icon = R.drawable.signal_4;
		else if (gsmStrength >= 8)
			icon = R.drawable.signal_3;
		else if (gsmStrength >= 5)
			icon = R.drawable.signal_2;
		else
			icon = R.drawable.signal_1;
		((ImageView) view).setImageResource(icon);
	}

	/**
	 * At the fourth digit the PIN is checked against PinValue: equal unlocks, anything else clears.
	 */
	void appendPinDigit(int digit) {
		// The dots are updated before the length check.
		enteredPin = enteredPin + digit;
		showPinDots();
		if (enteredPin.length() == 4) {
			// The entry is compared with PinValue in the package-named store, which is the key
			// RePasscodeActivity writes.
			if (enteredPin.equals(getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE).getString("PinValue", ""))) {
				// The sound plays only when it is enabled in settings and the ringer was normal at
				// creation.
				if (soundEnabled && !muted) {
					mediaPlayer = MediaPlayer.create(this, R.raw.slidesound);
					mediaPlayer.start();
				}
				finish();
			} else {
				// A wrong PIN clears all four digits at once, not just the last one.
				enteredPin = "";
				showPinDots();
			}
		}
	}

	/**
	 * currentLength must equal enteredPin's length and be at least 1. For example, "573" with 3
	 * becomes "57".
	 */
	void removePinDigit(int currentLength) {
		enteredPin = enteredPin.substring(0, currentLength - 1);
		showPinDots();
	}

	/**
	 * The number of lit dots equals the number of digits: with two digits, dots 0 and 1 use
	 * psmallcircleon, and dots 2 and 3 use psmallcircleoff.
	 */
	private void showPinDots() {
		for (int i = 0; i < dots.length; i++)
			dots[i].setBackgroundResource(i < enteredPin.length() ? R.drawable.psmallcircleon : R.drawable.psmallcircleoff);
	}
}
