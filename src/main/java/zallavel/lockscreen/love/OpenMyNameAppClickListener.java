package zallavel.lockscreen.love;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenMyNameAppClickListener implements View.OnClickListener {
	final SplashActivity activity;

	OpenMyNameAppClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The store page opens only when a network is available. Otherwise a short toast appears.
		if (activity.isNetworkAvailable()) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.livewallpaper.myname"));
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"Network not available.", Toast.LENGTH_SHORT).show();
		}
	}
}
