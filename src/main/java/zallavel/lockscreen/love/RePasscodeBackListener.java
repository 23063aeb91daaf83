/*
 * Back key on the passcode screen. For a passcode of 1 to 3 characters it redraws the digit
 * indicator for the current length. For an empty passcode it closes the activity. Longer passcodes
 * get no action.
 */
package zallavel.lockscreen.love;

import android.view.View;

class RePasscodeBackListener implements View.OnClickListener{
    final PasscodeActivity activity;

    RePasscodeBackListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only reads activity.passcode; no digit is removed here.
        if (activity.passcode.length() == 3) {
            activity.showDigitIndicator(activity.passcode.length());
        } else if (activity.passcode.length() == 2) {
            activity.showDigitIndicator(activity.passcode.length());
        } else if (activity.passcode.length() == 1) {
            activity.showDigitIndicator(activity.passcode.length());
        } else if (activity.passcode.length() == 0) {
            activity.finish();
        }
    }
}
