/*
 * Adds the digit 7 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit7Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit7Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(7);
	}
}
