/*
 * Shows the splash activity's ad once it has loaded. A failed load is ignored and nothing is
 * shown.
 */
package zallavel.lockscreen.love;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
	final SplashActivity activity;

	SplashAdListener(SplashActivity activity) {
		this.activity = activity;
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
		activity.showLoadedAd();
	}
}
