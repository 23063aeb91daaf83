/*
 * Adds the digit 2 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit2Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit2Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(2);
	}
}
