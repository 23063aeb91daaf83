package zallavel.lockscreen.love;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CimageAdListener extends AdListener {
	final CimageActivity activity;

	CimageAdListener(CimageActivity cimageActivity) {
		activity = cimageActivity;
	}

	public void onAdLoaded() {
		// The banner is shown only once an ad has loaded.
		activity.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
