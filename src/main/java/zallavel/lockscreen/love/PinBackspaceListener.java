/*
 * Handles the PIN backspace key. With one to three digits entered it removes the last one, and
 * with none it returns the pager to page 1.
 */
package zallavel.lockscreen.love;

import android.view.View;

class PinBackspaceListener implements View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	PinBackspaceListener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onClick(View view) {
		// Each branch passes the current length, so three entered digits call removePinDigit(3). A
		// length of 4 or more matches no branch and does nothing.
		if (swipeScreen.enteredPin.length() == 3) {
			swipeScreen.removePinDigit(swipeScreen.enteredPin.length());
		} else {
			if (swipeScreen.enteredPin.length() == 2) {
				swipeScreen.removePinDigit(swipeScreen.enteredPin.length());
				return;
			}
			if (swipeScreen.enteredPin.length() == 1) {
				swipeScreen.removePinDigit(swipeScreen.enteredPin.length());
				return;
			}
			if (swipeScreen.enteredPin.length() == 0) {
				// nothing entered: go back to the slide page
				swipeScreen.viewPager.setCurrentItem(1);
				return;
			}
		}
	}
}
