package zallavel.lockscreen.love;

import android.view.View;

/**
 * Click handler for one keypad key; it sends the digit 0 to the passcode screen.
 */
class Digit0Listener implements View.OnClickListener {
    final PasscodeActivity activity;

    Digit0Listener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterDigit(0);
    }
}
