package zallavel.lockscreen.love;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
	final SplashActivity activity;

	SplashAdListener(SplashActivity SplashActivity) {
		activity = SplashActivity;
	}

	/**
	 * A failed load is ignored. showLoadedAd runs only after success.
	 */
	public void onAdFailedToLoad(int i) {
	}

	public void onAdLoaded() {
		activity.showLoadedAd();
	}
}
