package zallavel.lockscreen.love;

import com.google.android.gms.ads.AdListener;

class CimageAdListener extends AdListener {
	final CimageActivity activity;

	CimageAdListener(CimageActivity cimageActivity) {
		activity = cimageActivity;
	}

	public void onAdLoaded() {
		// 0 is View.VISIBLE. The banner is shown only once an ad has loaded.
		activity.adView.setVisibility(0);
		super.onAdLoaded();
	}
}
