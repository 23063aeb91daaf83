/*
 * Forwards a tap on its key to RePasscodeActivity by calling enterDigit with the digit 0.
 */
package zallavel.lockscreen.love;

import android.view.View;

class RePasscodeKey0Listener implements View.OnClickListener{
    final RePasscodeActivity activity;

    RePasscodeKey0Listener(RePasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterDigit(0);
    }
}
