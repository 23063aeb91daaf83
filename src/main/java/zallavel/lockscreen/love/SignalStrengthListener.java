/*
 * Passes each raw GSM signal strength value, together with the signal bar image view, to the lock
 * screen's signal icon updater. The view is looked up again on every update.
 */
package zallavel.lockscreen.love;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.view.View;

class SignalStrengthListener extends PhoneStateListener {
	final SwipetoUnlock swipeScreen;

	SignalStrengthListener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		int gsmStrength = signalStrength.getGsmSignalStrength();
		View signalImage = swipeScreen.findViewById(R.id.imgsignalbar);
		swipeScreen.updateSignalIcon(signalImage, gsmStrength);
	}
}
