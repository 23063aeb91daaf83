/*
 * Background thread that reads the saved background choice from private preferences and decodes
 * the matching image into the surface's placeholderBitmap, sized to the surface's screenWidth and
 * screenHeight. Indexes 0 through 9 each pick one bundled raw resource, and index 10 takes the
 * surface's getBackFile result. The thread returns nothing and writes its results straight into
 * surface fields, including the parsed backImageIndex.
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.content.SharedPreferences;

class BackImageLoaderThread extends Thread {
    final MyMySurfaceView surface;

    BackImageLoaderThread(MyMySurfaceView view) {
        super();
        this.surface = view;
    }

    @Override
    public void run() {
        SharedPreferences prefs = this.surface.context.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
        // The choice is stored as a string. A missing key gives "0", so the first bundled image is
        // the default. A non-numeric value makes parseInt throw NumberFormatException, which ends
        // this thread before any image is set.
        surface.backImageIndex = Integer.parseInt(prefs.getString("BackImageidx", "0"));
        // Each resource name is one past the index: a stored "3" sets backImageIndex to 3 and
        // decodes R.raw.k4. A value outside 0 to 10 matches no branch and leaves placeholderBitmap
        // unchanged.
        if (surface.backImageIndex == 0) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k1), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 1) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k2), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 2) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k3), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 3) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k4), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 4) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k5), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 5) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k6), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 6) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k7), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 7) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k8), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 8) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k9), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 9) {
            this.surface.placeholderBitmap = surface.decodeSampledStream(this.surface.getResources().openRawResource(R.raw.k10), surface.screenWidth, surface.screenHeight);
        } else if (surface.backImageIndex == 10) {
            // Index 10 is the only branch that reads no raw resource and hands the work to the
            // surface's getBackFile.
            this.surface.placeholderBitmap = surface.getBackFile();
        }
    }
}
