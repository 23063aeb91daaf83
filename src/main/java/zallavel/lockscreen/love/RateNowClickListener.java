/*
 * Starts a store listing through a market URI, then dismisses the rating dialog and finishes the
 * splash activity. Unlike the later option, it stores nothing in preferences.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateNowClickListener implements View.OnClickListener {
	final SplashActivity activity;
	private final Dialog dialog;

	RateNowClickListener(SplashActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.lockscreen.love"));
		activity.startActivity(intent);
		dialog.dismiss();
		activity.finish();
	}
}
