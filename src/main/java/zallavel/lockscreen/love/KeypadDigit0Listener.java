/*
 * Adds the digit 0 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit0Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit0Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(0);
	}
}
