package zallavel.lockscreen.love;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener {
	final LockUnlockService service;

	CallStateListener(LockUnlockService lockunlockservice) {
		service = lockunlockservice;
	}

	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		service.callState = state;
		// Any state but idle and off-hook is only recorded. On idle, the
		// service restarts itself if locking is enabled, otherwise it stops. An active call always
		// stops it.
		if (service.callState == TelephonyManager.CALL_STATE_IDLE) {
			Log.d("iLock", "Call State Inactive");
			Log.d("iLock", "Enable: " + service.lockEnabled);
			if (service.lockEnabled) {
				Intent intent = new Intent(service, LockUnlockService.class);
				service.startService(intent);
			} else {
				service.stopSelf();
			}
		}
		if (service.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
			Log.d("iLock", "Call State Active");
			service.stopSelf();
		}
	}
}
