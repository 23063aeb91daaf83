/*
 * Dismisses the dialog it was given, then finishes the splash activity behind it.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final SplashActivity activity;
	private final Dialog dialog;

	ExitClickListener(SplashActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		activity.finish();
	}
}
