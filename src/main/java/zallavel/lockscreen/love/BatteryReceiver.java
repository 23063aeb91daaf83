/*
 * Handles battery broadcasts for the lock screen. It shows the charge as a percentage in the
 * screen's battery text, then passes the raw level, plug state and scale to the screen's icon
 * updater.
 */
package zallavel.lockscreen.love;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

class BatteryReceiver extends BroadcastReceiver {
	final SwipetoUnlock swipeScreen;

	BatteryReceiver(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
		// The multiply comes before the integer division so small levels are not truncated to 0.
		// For example, level 45 on scale 50 gives 4500 / 50 = 90.
		swipeScreen.batteryLevel = level * 100 / scale;
		swipeScreen.batteryText = (TextView) swipeScreen.findViewById(R.id.txtbattery);
		swipeScreen.batteryText.setText(swipeScreen.batteryLevel + "%");
		View batteryImage = swipeScreen.findViewById(R.id.imgbattery);
		swipeScreen.updateBatteryIcon(batteryImage, level, plugged, scale);
	}
}
