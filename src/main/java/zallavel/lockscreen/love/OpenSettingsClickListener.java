/*
 * Opens the settings screen when tapped. The splash activity is not finished, so it stays behind
 * the settings screen.
 */
package zallavel.lockscreen.love;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
	final SplashActivity activity;

	OpenSettingsClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, SettingScreen.class);
		activity.startActivity(intent);
	}
}
