package zallavel.lockscreen.love;

import android.view.View;

/**
 * Click handler for one keypad key; it sends the digit 9 to the passcode screen.
 */
class Digit9Listener implements View.OnClickListener {
    final PasscodeActivity activity;

    Digit9Listener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterDigit(9);
    }
}
