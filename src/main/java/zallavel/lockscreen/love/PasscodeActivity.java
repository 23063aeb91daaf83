/*
 * Collects a four-digit passcode one key press at a time and hands it to a confirmation screen.
 * enterDigit appends each digit to the passcode string, stores it in the field for its position
 * and lights one more of four dots. On the fourth digit it starts RePasscodeActivity with the code
 * in the PinV extra and finishes. showDigitIndicator takes back the last digit by rebuilding the
 * string from the stored digit fields. The cancel label switches to Delete after a digit and back
 * to Cancel when the last one is removed.
 */
package zallavel.lockscreen.love;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PasscodeActivity extends Activity {
	private Button zeroButton;
	private Button oneButton;
	private Button twoButton;
	private Button threeButton;
	private Button fourButton;
	private Button fiveButton;
	private Button sixButton;
	private Button sevenButton;
	private Button eightButton;
	private Button nineButton;

	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private ImageView dot4;

	/**
	 * Digits typed so far, as text; its length, 0 to 4, decides which dots are lit.
	 */
	String passcode = "";
	/**
	 * Digits by position, kept so showDigitIndicator can rebuild a shorter passcode from them.
	 */
	private int firstDigit;
	private int secondDigit;
	private int thirdDigit;
	private int fourthDigit = 0;
	private TextView cancelText;
	TextView promptText;

	private AdView adView;

	/**
	 * Removes the last digit, where length is the current passcode length: 3 keeps firstDigit and
	 * secondDigit, 2 keeps firstDigit, and 1 clears everything and resets the label to Cancel. For
	 * "583", showDigitIndicator(3) leaves "58" and lights dots 1 and 2. Any other length keeps the
	 * passcode and only redraws the dots.
	 */
	final void showDigitIndicator(int length) {

		if (length == 3) {
			passcode = "" + firstDigit + secondDigit;
		} else if (length == 2) {
			passcode = "" + firstDigit;

		} else if (length == 1) {
			passcode = "";
			cancelText.setText(getString(R.string.txt_Cancel));
			cancelText.invalidate();
			dot1.setBackgroundResource(R.drawable.psmallcircleoff);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		}

		// Redraws the dots from the new length; length 0 matches no branch and keeps the all-off
		// state set above.
		if (passcode.length() == 1) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 2) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 3) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 4) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleon);
		}
	}

	/**
	 * Appends digit, lights the dots for the new length and records the digit in the field for its
	 * position; the prompt text is reset on every press.
	 */
	void enterDigit(int digit) {
		promptText.setText(getString(R.string.txt_enter_passcode));
		passcode = passcode + digit;

		if (passcode.length() == 1) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 2) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 3) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		}

		// This second pass also stores the digit, and at length 4 lights all four dots before
		// leaving the screen.
		if (passcode.length() == 1) {
			firstDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 2) {
			secondDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 3) {
			thirdDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 4) {
			fourthDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleon);
			// Four digits entered: ask for confirmation on the next screen.
			Intent i = new Intent();

			i.setClass(PasscodeActivity.this, RePasscodeActivity.class);
			// The code goes out as a four-character string under PinV, and finish removes this
			// keypad from the back stack.
			i.putExtra("PinV", passcode);
			startActivity(i);
			finish();
		}

		// This still runs after the fourth digit, on the finishing activity.
		if (passcode.length() > 0) {
			cancelText.setText(getString(R.string.txt_Delete));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setpascode);
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		zeroButton = (Button) findViewById(R.id.pbtn0);
		oneButton = (Button) findViewById(R.id.pbtn1);
		twoButton = (Button) findViewById(R.id.pbtn2);
		threeButton = (Button) findViewById(R.id.pbtn3);
		fourButton = (Button) findViewById(R.id.pbtn4);
		fiveButton = (Button) findViewById(R.id.pbtn5);
		sixButton = (Button) findViewById(R.id.pbtn6);
		sevenButton = (Button) findViewById(R.id.pbtn7);
		eightButton = (Button) findViewById(R.id.pbtn8);
		nineButton = (Button) findViewById(R.id.pbtn9);

		dot1 = (ImageView) findViewById(R.id.pspbtn1);
		dot2 = (ImageView) findViewById(R.id.pspbtn2);
		dot3 = (ImageView) findViewById(R.id.pspbtn3);
		dot4 = (ImageView) findViewById(R.id.pspbtn4);

		// Each key has its own listener class, which receives this activity.
		zeroButton.setOnClickListener(new Digit0Listener(this));
		oneButton.setOnClickListener(new PasscodeKey1Listener(this));
		twoButton.setOnClickListener(new PasscodeKey2Listener(this));
		threeButton.setOnClickListener(new PasscodeKey3Listener(this));
		fourButton.setOnClickListener(new PasscodeKey4Listener(this));
		fiveButton.setOnClickListener(new PasscodeKey5Listener(this));
		sixButton.setOnClickListener(new PasscodeKey6Listener(this));
		sevenButton.setOnClickListener(new PasscodeKey7Listener(this));
		eightButton.setOnClickListener(new PasscodeKey8Listener(this));
		nineButton.setOnClickListener(new Digit9Listener(this));

		cancelText = (TextView) findViewById(R.id.cancel);

		promptText = (TextView) findViewById(R.id.enter_passcode);

		cancelText.setOnClickListener(new PasscodeCancelListener(this));

	}

	@Override
	public void onDestroy() {
		// The ad view is paused, resumed and destroyed together with the activity.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}


}
