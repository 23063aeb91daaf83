package zallavel.lockscreen.love;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.view.View;

class SignalStrengthListener extends PhoneStateListener {
	final SwipetoUnlock swipeScreen;

	SignalStrengthListener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onSignalStrengthsChanged(SignalStrength signalstrength) {
		super.onSignalStrengthsChanged(signalstrength);
		// The raw GSM strength value goes unchanged to updateSignalIcon. Any mapping to bars
		// happens there.
		int i = signalstrength.getGsmSignalStrength();
		SwipetoUnlock swipetounlock = swipeScreen;
		View signalImage = swipetounlock.findViewById(R.id.imgsignalbar);
		swipetounlock.updateSignalIcon(signalImage, i);
	}
}
