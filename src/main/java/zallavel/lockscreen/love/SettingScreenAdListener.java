/*
 * Ad listener for the settings screen's AdView. It makes the view visible once an ad has loaded;
 * opening an ad only runs the base handler.
 */
package zallavel.lockscreen.love;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class SettingScreenAdListener extends AdListener {
    private final AdView adView;
    final SettingScreen screen;

    SettingScreenAdListener(SettingScreen screen, AdView adView) {
        this.screen = screen;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The view is shown only after a successful load, so a failed load leaves it in whatever
        // visibility it had.
        adView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
