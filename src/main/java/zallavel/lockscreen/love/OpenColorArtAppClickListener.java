package zallavel.lockscreen.love;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenColorArtAppClickListener implements View.OnClickListener {
	final SplashActivity activity;

	OpenColorArtAppClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The store page is started only with a network. Otherwise a short toast reports the problem
		// instead.
		if (activity.isNetworkAvailable()) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.photo.colorart"));
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"Network not available.", Toast.LENGTH_SHORT).show();
		}
	}
}
