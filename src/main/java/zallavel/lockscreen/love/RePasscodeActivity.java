package zallavel.lockscreen.love;

import android.app.Activity;

// SKELETON: to be written (issue 4)
public class RePasscodeActivity extends Activity {
	String passcode = "";

	void enterDigit(int digit) {
	}

	void showDigitIndicator(int digit) {
	}
}
