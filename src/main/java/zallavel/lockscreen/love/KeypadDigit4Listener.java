/*
 * Adds the digit 4 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit4Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit4Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(4);
	}
}
