/*
 * Shows the launcher layout, gives each of its four buttons a click listener, and requests a
 * banner whose listener receives this activity. Back first reads the stored rating choice and
 * either closes at once or opens a three-button dialog.
 */
package zallavel.lockscreen.love;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The launcher screen: settings, three store links and the banner. Back asks for a rating until
 * the user says Later.
 */
public class SplashActivity extends Activity {
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsClickListener(this));
		findViewById(R.id.btn_colorart).setOnClickListener(new OpenColorArtAppClickListener(this));
		findViewById(R.id.btn_myname).setOnClickListener(new OpenMyNameAppClickListener(this));
		findViewById(R.id.btn_waterfall).setOnClickListener(new OpenWaterfallAppClickListener(this));
		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new SplashAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * True only when there is an active network and it reports itself connected. When there is no
	 * active network the result is null, which gives false.
	 */
	boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * This only changes visibility, because loading the ad was already started in onCreate.
	 */
	void showLoadedAd() {
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Only the stored value "Never" skips the dialog. A missing value reads as the default and
		// also leads to the dialog.
		if (getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE).getString("rating", "").equals("Never")) {
			finish();
			return;
		}
		// A new dialog is built on each Back press, and each of its three buttons receives both
		// this activity and the dialog.
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.txt_rate_title);
		dialog.setContentView(R.layout.rate_dialog);
		dialog.findViewById(R.id.rate_now).setOnClickListener(new RateNowClickListener(this, dialog));
		dialog.findViewById(R.id.rate_later).setOnClickListener(new RateLaterClickListener(this, dialog));
		dialog.findViewById(R.id.rate_exit).setOnClickListener(new ExitClickListener(this, dialog));
		dialog.show();
	}
}
