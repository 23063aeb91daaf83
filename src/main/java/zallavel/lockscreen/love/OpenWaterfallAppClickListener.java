/*
 * Opens a store listing when tapped, but only if the splash activity reports a network. Otherwise
 * it shows a short "Network not available." toast and stays on the current screen.
 */
package zallavel.lockscreen.love;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenWaterfallAppClickListener implements View.OnClickListener {
	final SplashActivity activity;

	OpenWaterfallAppClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.isNetworkAvailable()) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.livewall.real.waterfall"));
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"Network not available.", Toast.LENGTH_SHORT).show();
		}
	}
}
