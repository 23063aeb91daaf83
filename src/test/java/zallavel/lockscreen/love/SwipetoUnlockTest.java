/*
 * Robolectric tests for the SwipetoUnlock lock screen: sliding the pager to page 0 unlocks with a
 * sound, a PIN pad guards that unlock when enabled, status texts take stored colours, battery and
 * signal icons follow system data, and the wallpaper surface draws the chosen background and
 * photo. Two preference stores are involved: the "zallavel.lockscreen.love" file holds PinValue,
 * colours and BackImageidx, while the default preferences hold pin_enable. registerSound runs
 * before each test so the media shadow knows the slide sound.
 */
package zallavel.lockscreen.love;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SwipetoUnlockTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences love = app.getSharedPreferences("zallavel.lockscreen.love", 0);
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	int[] keys = { R.id.pin_key0, R.id.pin_key1, R.id.pin_key2, R.id.pin_key3, R.id.pin_key4, R.id.pin_key5,
			R.id.pin_key6, R.id.pin_key7, R.id.pin_key8, R.id.pin_key9 };

	@Before
	public void registerSound() {
		// Without this entry the shadow media player would not know the resource. MediaInfo(100,
		// 0) gives a duration of 100 ms and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://zallavel.lockscreen.love/" + R.raw.slidesound),
				new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	ActivityController<SwipetoUnlock> build() {
		return Robolectric.buildActivity(SwipetoUnlock.class, new Intent(app, SwipetoUnlock.class)).setup();
	}

	SwipetoUnlock open() {
		return build().get();
	}

	void press(SwipetoUnlock a, int... ids) {
		for (int id : ids)
			a.findViewById(id).performClick();
	}

	/**
	 * Identifies an ImageView's drawable by the resource id it was created from.
	 */
	int icon(View v) {
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	int lit(SwipetoUnlock a) {
		int n = 0;
		for (int id : new int[] { R.id.pin_dot1, R.id.pin_dot2, R.id.pin_dot3, R.id.pin_dot4 })
			if (shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.psmallcircleon)
				n++;
		return n;
	}

	@Test
	public void slideToPageZeroUnlocksWithSoundUnlessSilent() {
		SwipetoUnlock a = open();
		// The pager starts on page 1. Moving to page 0 finishes the activity and plays the slide
		// sound.
		assertEquals(1, a.viewPager.getCurrentItem());
		a.viewPager.setCurrentItem(0);
		assertTrue(a.isFinishing());
		assertTrue(a.mediaPlayer.isPlaying());

		((AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		a = open();
		a.viewPager.setCurrentItem(0);
		assertTrue(a.isFinishing());
		assertNull(a.mediaPlayer);
	}

	@Test
	public void pinPadUnlocksOnRightPinClearsOnWrongAndBacksOut() {
		prefs.edit().putBoolean("pin_enable", true).commit();
		love.edit().putString("PinValue", "1234").commit();
		SwipetoUnlock a = open();
		// With a PIN enabled and stored, sliding to page 0 shows the PIN pad instead of finishing.
		assertEquals(View.GONE, a.pinLayout.getVisibility());
		a.viewPager.setCurrentItem(0);
		assertEquals(View.VISIBLE, a.pinLayout.getVisibility());
		// The wrong PIN 1235 clears all four dots and does not unlock.
		press(a, keys[1], keys[2], keys[3], keys[5]);
		assertEquals(0, lit(a));
		// Backspace on an already empty entry sends the pager back to page 1 without finishing.
		press(a, keys[1], R.id.pin_backspace, R.id.pin_backspace);
		assertEquals(1, a.viewPager.getCurrentItem());
		assertFalse(a.isFinishing());
		a.viewPager.setCurrentItem(0);
		// The stored PIN 1234 finishes with the slide sound.
		press(a, keys[1], keys[2], keys[3], keys[4]);
		assertTrue(a.isFinishing());
		assertTrue(a.mediaPlayer.isPlaying());
	}

	@Test
	public void statusShowsColoursBatteryAndSignalAndLetsGo() {
		// Colours are read when the activity is created, so they are stored before build().
		love.edit().putInt("tcolor_Text", Color.RED).putInt("dcolor_Text", Color.GREEN).putInt("ncolor_Text", Color.BLUE).commit();
		ActivityController<SwipetoUnlock> c = build();
		SwipetoUnlock a = c.get();
		assertEquals(Color.RED, ((TextView) a.findViewById(R.id.txtclock)).getCurrentTextColor());
		assertEquals(Color.GREEN, ((TextView) a.findViewById(R.id.txtdate)).getCurrentTextColor());
		assertEquals(Color.BLUE, a.batteryText.getCurrentTextColor());
		// Level 45 of scale 50 is 45 * 100 / 50 = 90%, which shows the full icon.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
		ShadowLooper.idleMainLooper();
		assertEquals("90%", a.batteryText.getText().toString());
		assertEquals(R.drawable.battery_full, icon(a.findViewById(R.id.imgbattery)));
		// Level 5 of 50 is only 10%, but plugged 1 makes the charging icon win.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5).putExtra("scale", 50).putExtra("plugged", 1));
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.battery_charging, icon(a.findViewById(R.id.imgbattery)));
		// -89 dBm is 12 on the 0..31 GSM scale ((-89 + 113) / 2), which the table below maps to
		// signal_4.
		CellSignalStrength gsm = CellSignalStrengthGsmBuilder.newBuilder().setRssi(-89).build();
		shadowOf((TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE))
				.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Arrays.asList(gsm)).build());
		assertEquals(R.drawable.signal_4, icon(a.findViewById(R.id.imgsignalbar)));
		// Destroying the activity unregisters every receiver it registered.
		c.destroy();
		assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void surfaceDrawsChosenBackgroundThenOwnBackAndPhoto() throws Exception {
		// Index "2" draws the raw resource k3 as background.
		love.edit().putString("BackImageidx", "2").commit();
		Bitmap k3 = BitmapFactory.decodeStream(app.getResources().openRawResource(R.raw.k3));
		assertEquals(k3.getPixel(0, 0), drawn().getPixel(50, 50));

		// Index "10" reads back.png from <external storage>/<package name>; the 40px image covers
		// the whole 100x100 canvas.
		love.edit().putString("BackImageidx", "10").commit();
		File dir = new File(Environment.getExternalStorageDirectory(), app.getPackageName());
		dir.mkdirs();
		save(Color.MAGENTA, 40, new File(dir, "back.png"));
		assertEquals(Color.MAGENTA, drawn().getPixel(50, 50));
		// image.png is drawn over the background: the centre (50,50) is cyan while (5,5) still
		// shows the magenta back.
		save(Color.CYAN, 20, new File(dir, "image.png"));
		Bitmap b = drawn();
		assertEquals(Color.MAGENTA, b.getPixel(5, 5));
		assertEquals(Color.CYAN, b.getPixel(50, 50));
	}

	Bitmap drawn() {
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		((MyMySurfaceView) open().findViewById(R.id.surface)).drawWallpaper(new Canvas(b));
		return b;
	}

	void save(int color, int size, File file) throws Exception {
		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void eachKeyTypesItsDigitAndBackspaceDropsTheLast() {
		SwipetoUnlock a = open();
		// Each key types its own digit and lights one dot; backspace empties the entry again
		// before the next key.
		for (int i = 0; i < 10; i++) {
			press(a, keys[i]);
			assertEquals("" + i, a.enteredPin);
			assertEquals(1, lit(a));
			press(a, R.id.pin_backspace);
		}
		// Backspace drops only the last digit, so 987 becomes 98. Emptying the entry here leaves
		// the pager on page 1.
		press(a, keys[9], keys[8], keys[7]);
		assertEquals(3, lit(a));
		press(a, R.id.pin_backspace);
		assertEquals("98", a.enteredPin);
		assertEquals(2, lit(a));
		press(a, R.id.pin_backspace, R.id.pin_backspace);
		assertEquals(0, lit(a));
		assertEquals(1, a.viewPager.getCurrentItem());
	}

	@Test
	public void batteryStepsAndSignalBars() {
		SwipetoUnlock a = open();
		ImageView v = new ImageView(a);
		// Level c[0] * 2 with 200 as the scale is c[0] percent. The samples fix the steps: 15 is
		// low, 16 to 50 half, 51 to 85 high, and 86 full.
		int[][] battery = { { 15, R.drawable.battery_low }, { 16, R.drawable.battery_half }, { 50, R.drawable.battery_half },
				{ 51, R.drawable.battery_high }, { 85, R.drawable.battery_high }, { 86, R.drawable.battery_full } };
		for (int[] c : battery) {
			a.updateBatteryIcon(v, c[0] * 2, 0, 200);
			assertEquals(c[1], icon(v));
		}
		// 99 gives signal_0. The sampled edges are 2 for signal_0 against 3 for signal_1, 5 for
		// signal_2, 8 to 11 for signal_3, and 12 for signal_4.
		int[][] signal = { { 99, R.drawable.signal_0 }, { 2, R.drawable.signal_0 }, { 3, R.drawable.signal_1 },
				{ 5, R.drawable.signal_2 }, { 8, R.drawable.signal_3 }, { 11, R.drawable.signal_3 }, { 12, R.drawable.signal_4 } };
		for (int[] c : signal) {
			a.updateSignalIcon(v, c[0]);
			assertEquals(c[1], icon(v));
		}
	}
}
