package zallavel.lockscreen.love;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView view;

	ImageScaleListener(TouchImageView touchimageview) {
		view = touchimageview;
	}

	/**
	 * saveScale is clamped to [minScale, maxScale]. When clamped, the factor is recomputed from
	 * the old scale. For example, old 2.5, max 3 and factor 1.5 gives 3 / 2.5 = 1.2.
	 */
	public boolean onScale(ScaleGestureDetector scalegesturedetector) {
		float f1 = scalegesturedetector.getScaleFactor();
		float f = view.saveScale;
		TouchImageView touchimageview = view;
		touchimageview.saveScale = f1 * touchimageview.saveScale;
		if (view.saveScale > view.maxScale) {
			TouchImageView touchimageview1 = view;
			touchimageview1.saveScale = touchimageview1.maxScale;
			f1 = view.maxScale / f;
		} else {
			if (view.saveScale < view.minScale) {
				TouchImageView touchimageview2 = view;
				touchimageview2.saveScale = touchimageview2.minScale;
				f1 = view.minScale / f;
			}
		}
		// While the image fits within the view in either dimension, scaling is centred on the view
		// rather than the pinch focus.
		if (view.origWidth * view.saveScale <= view.viewWidth || view.origHeight * view.saveScale <= view.viewHeight) {
			TouchImageView touchimageview3 = view;
			touchimageview3.matrix.postScale(f1, f1, touchimageview3.viewWidth / 2, view.viewHeight / 2);
		} else {
			view.matrix.postScale(f1, f1, scalegesturedetector.getFocusX(), scalegesturedetector.getFocusY());
		}
		view.fixTrans();
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetector scalegesturedetector) {
		// Mode 2 marks pinching. Drag handling in the touch listener needs mode 1, so it stops.
		view.mode = 2;
		return true;
	}
}
