/*
 * Ad callback for the MyPhoto screen that makes that screen's adView visible once an ad finishes
 * loading.
 */
package zallavel.lockscreen.love;

import android.view.View;
import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final MyPhoto photo;

    AdLoadListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Visibility changes only on a successful load, so a failed load leaves adView as it was.
        this.photo.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
