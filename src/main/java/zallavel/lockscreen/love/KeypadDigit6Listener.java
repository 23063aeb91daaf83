/*
 * Adds the digit 6 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit6Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit6Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(6);
	}
}
