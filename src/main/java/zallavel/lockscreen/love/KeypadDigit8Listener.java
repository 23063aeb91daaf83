/*
 * Adds the digit 8 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit8Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit8Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(8);
	}
}
