/*
 * Forwards a tap on its key to RePasscodeActivity by calling enterDigit with the digit 5.
 */
package zallavel.lockscreen.love;

import android.view.View;

class RePasscodeKey5Listener implements View.OnClickListener {
    final RePasscodeActivity activity;

    RePasscodeKey5Listener(RePasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterDigit(5);
    }
}
