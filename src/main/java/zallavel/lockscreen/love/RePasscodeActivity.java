package zallavel.lockscreen.love;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Confirm screen for a new PIN, on PasscodeActivity's layout with its own prompt. The fourth digit
 * is checked against the extra "PinV": the same digits are stored as PinValue and the screen closes;
 * other digits are refused and cleared for another try.
 */
public class RePasscodeActivity extends PasscodeActivity {

	@Override
	void enterDigit(int digit) {
		if (passcode.length() < 3) {
			super.enterDigit(digit);
			// PasscodeActivity's enterDigit writes its own prompt over this screen's.
			promptText.setText(R.string.txt_reenter_passcode);
			return;
		}
		passcode = passcode + digit;
		if (passcode.equals(getIntent().getStringExtra("PinV"))) {
			SharedPreferences prefs = getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("PinValue", passcode);
			editor.commit();
			finish();
		} else {
			Toast.makeText(this, R.string.txt_passcode_mismatch, Toast.LENGTH_SHORT).show();
			// At length 1 the passcode, the dots and the Delete label are cleared.
			showDigitIndicator(1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		promptText.setText(R.string.txt_reenter_passcode);
		findViewById(R.id.pbtn0).setOnClickListener(new RePasscodeKey0Listener(this));
		findViewById(R.id.pbtn1).setOnClickListener(new RePasscodeKey1Listener(this));
		findViewById(R.id.pbtn2).setOnClickListener(new RePasscodeKey2Listener(this));
		findViewById(R.id.pbtn3).setOnClickListener(new RePasscodeKey3Listener(this));
		findViewById(R.id.pbtn4).setOnClickListener(new RePasscodeKey4Listener(this));
		findViewById(R.id.pbtn5).setOnClickListener(new RePasscodeKey5Listener(this));
		findViewById(R.id.pbtn6).setOnClickListener(new RePasscodeKey6Listener(this));
		findViewById(R.id.pbtn7).setOnClickListener(new RePasscodeKey7Listener(this));
		findViewById(R.id.pbtn8).setOnClickListener(new RePasscodeKey8Listener(this));
		findViewById(R.id.pbtn9).setOnClickListener(new RePasscodeKey9Listener(this));
		findViewById(R.id.cancel).setOnClickListener(new RePasscodeBackListener(this));
	}
}
