/*
 * Adds the digit 9 to the PIN being entered on the lock screen when tapped.
 */
package zallavel.lockscreen.love;

import android.view.View;

class KeypadDigit9Listener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	KeypadDigit9Listener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		swipeScreen.appendPinDigit(9);
	}
}
