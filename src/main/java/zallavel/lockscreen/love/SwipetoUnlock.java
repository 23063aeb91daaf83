package zallavel.lockscreen.love;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

// SKELETON: to be written (issue 6)
public class SwipetoUnlock extends Activity {
	int batteryLevel;
	TextView batteryText;
	String enteredPin = "";
	ViewPager viewPager;
	SharedPreferences preferences;
	boolean soundEnabled;
	boolean muted;
	MediaPlayer mediaPlayer;
	View pinLayout;

	void updateBatteryIcon(View view, int level, int plugged, int scale) {
	}

	void updateSignalIcon(View view, int gsmStrength) {
	}

	void appendPinDigit(int digit) {
	}

	void removePinDigit(int currentLength) {
	}
}
