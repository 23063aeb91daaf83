/*
 * Applies pinch gestures to a TouchImageView's matrix. The accumulated scale is kept between the
 * view's min and max, and the view's translation fix runs after each step.
 */
package zallavel.lockscreen.love;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView view;

	ImageScaleListener(TouchImageView touchimageview) {
		view = touchimageview;
	}

	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		float origScale = view.saveScale;
		view.saveScale = scaleFactor * view.saveScale;
		// When the product passes a limit, the factor is recomputed so this step lands exactly on
		// it. For example, saveScale 2.5, factor 1.5 and max 3 give 3.75, clamped to 3 with a
		// factor of 3 / 2.5 = 1.2.
		if (view.saveScale > view.maxScale) {
			view.saveScale = view.maxScale;
			scaleFactor = view.maxScale / origScale;
		} else if (view.saveScale < view.minScale) {
			view.saveScale = view.minScale;
			scaleFactor = view.minScale / origScale;
		}
		// While the scaled image fits inside the view on either axis, it zooms around the view
		// centre; otherwise it zooms around the fingers' focus point.
		if (view.origWidth * view.saveScale <= view.viewWidth || view.origHeight * view.saveScale <= view.viewHeight) {
			view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2, view.viewHeight / 2);
		} else {
			view.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
		}
		view.fixTrans();
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Mode 2 marks a zoom in progress, and the touch listener only drags in mode 1.
		view.mode = 2;
		return true;
	}
}
