package zallavel.lockscreen.love;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the lock screen in a new task when the screen goes off.
 */
class ScreenOffReceiver extends BroadcastReceiver {
	final LockUnlockService service;

	ScreenOffReceiver(LockUnlockService lockunlockservice) {
		service = lockunlockservice;
	}

	public void onReceive(Context context, Intent intent) {
		Intent lock = new Intent(service, SwipetoUnlock.class);
		lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(lock);
	}
}
