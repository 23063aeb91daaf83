/*
 * Adds the digit 1 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit1Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit1Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(1);
	}
}
