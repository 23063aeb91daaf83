/*
 * Background thread that runs loadBackImage at the surface's screen width and height and stores
 * the result in the surface's backBitmap field.
 */
package zallavel.lockscreen.love;

class BitmapLoaderThread extends Thread {
    final MyMySurfaceView surface;

    BitmapLoaderThread(MyMySurfaceView view) {
        super();
        this.surface = view;
    }

    @Override
    public void run() {
        this.surface.backBitmap = surface.loadBackImage(surface.screenWidth, surface.screenHeight);
    }
}
