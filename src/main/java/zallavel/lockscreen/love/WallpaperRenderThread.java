/*
 * Loads the surface view's front image at screen size on a separate thread and stores it on the
 * view.
 */
package zallavel.lockscreen.love;

class WallpaperRenderThread extends Thread {
	final MyMySurfaceView view;

	WallpaperRenderThread(MyMySurfaceView myMySurfaceView) {
		view = myMySurfaceView;
	}

	public void run() {
		view.frontImage = view.loadFrontImage(view.screenWidth, view.screenHeight);
	}
}
