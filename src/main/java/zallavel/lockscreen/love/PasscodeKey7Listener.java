/*
 * Forwards a tap on its key to PasscodeActivity by calling enterDigit with the digit 7.
 */
package zallavel.lockscreen.love;

import android.view.View;

class PasscodeKey7Listener implements View.OnClickListener {
    final PasscodeActivity activity;

    PasscodeKey7Listener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterDigit(7);
    }
}
