/*
 * Adds the digit 3 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit3Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit3Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(3);
	}
}
