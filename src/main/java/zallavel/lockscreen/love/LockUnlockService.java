package zallavel.lockscreen.love;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * While running, brings up SwipetoUnlock each time the screen goes off, and follows the call state
 * through CallStateListener. That listener outlives a service that stopped itself for a call, so
 * that the end of the call can start the service again; the next service lets it go.
 */
public class LockUnlockService extends Service {
	boolean lockEnabled;
	int callState;
	private ScreenOffReceiver screenOffReceiver;
	private static CallStateListener callStateListener;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		lockEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("lock_enable", false);
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (callStateListener != null) telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		callStateListener = new CallStateListener(this);
		telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		if (callState != TelephonyManager.CALL_STATE_OFFHOOK)
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
}
