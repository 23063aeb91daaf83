/*
 * Adds the digit 5 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit5Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit5Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(5);
	}
}
