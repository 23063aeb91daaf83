package zallavel.lockscreen.love;

import android.view.View;

class PinBackspaceListener implements android.view.View.OnClickListener {
	final SwipetoUnlock swipeScreen;

	PinBackspaceListener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	/**
	 * Only lengths 0 to 3 are handled. For 1 to 3, the current length is passed to removePinDigit.
	 * For 0, the pager returns to page 1. Longer input is ignored.
	 */
	public void onClick(View view) {
		if (swipeScreen.enteredPin.length() == 3) {
			SwipetoUnlock swipetounlock = swipeScreen;
			swipetounlock.removePinDigit(swipetounlock.enteredPin.length());
		} else {
			if (swipeScreen.enteredPin.length() == 2) {
				SwipetoUnlock swipetounlock1 = swipeScreen;
				swipetounlock1.removePinDigit(swipetounlock1.enteredPin.length());
				return;
			}
			if (swipeScreen.enteredPin.length() == 1) {
				SwipetoUnlock swipetounlock2 = swipeScreen;
				swipetounlock2.removePinDigit(swipetounlock2.enteredPin.length());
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
