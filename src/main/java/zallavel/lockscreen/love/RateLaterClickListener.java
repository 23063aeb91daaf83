/*
 * Dismisses the rating dialog, stores "Never" under the "rating" key in the app's private
 * preferences, and finishes the splash activity. commit() is synchronous, so the choice is written
 * before the activity finishes.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateLaterClickListener implements View.OnClickListener {
	final SplashActivity activity;
	private final Dialog dialog;

	RateLaterClickListener(SplashActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		SharedPreferences.Editor editor = activity.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE).edit();
		editor.putString("rating", "Never");
		editor.commit();
		activity.finish();
	}
}
