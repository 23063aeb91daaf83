/*
 * Pans a TouchImageView and detects taps. Every event also goes to the view's scale detector. A
 * press records the start and last points, a move in drag mode translates the matrix by adjusted
 * deltas, and a release near the press performs a click. The matrix is applied and the view
 * redrawn after every event.
 */
package zallavel.lockscreen.love;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
	final TouchImageView view;

	ImageTouchListener(TouchImageView touchimageview) {
		view = touchimageview;
	}

	public boolean onTouch(View v, MotionEvent event) {
		view.scaleDetector.onTouchEvent(event);
		PointF point = new PointF(event.getX(), event.getY());
		// Mode 1 means dragging and mode 0 means idle.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: {
			view.mode = 0;
			// For example, a press at (100,100) and a release at (102,101) give diffs of 2 and 1,
			// both under 3, so the release is a click.
			int xDiff = (int) Math.abs(point.x - view.start.x);
			int yDiff = (int) Math.abs(point.y - view.start.y);
			// a release close to the press point counts as a click
			if (xDiff < 3 && yDiff < 3) {
				view.performClick();
			}
			break;
		}

		default:
			break;

		// Lifting a second finger resets the mode, so later moves do nothing until a new press.
		case MotionEvent.ACTION_POINTER_UP:
			view.mode = 0;
			break;

		case MotionEvent.ACTION_DOWN:
			view.last.set(point);
			// start keeps the press point for the click test, while last follows the drag.
			view.start.set(view.last);
			view.mode = 1;
			break;

		case MotionEvent.ACTION_MOVE:
			if (view.mode == 1) {
				float deltaX = point.x - view.last.x;
				float deltaY = point.y - view.last.y;
				float fixTransX = view.getFixDragTrans(deltaX, view.viewWidth, view.origWidth * view.saveScale);
				float fixTransY = view.getFixDragTrans(deltaY, view.viewHeight, view.origHeight * view.saveScale);
				view.matrix.postTranslate(fixTransX, fixTransY);
				view.fixTrans();
				// last moves to this point so the next delta is measured from this event, not from
				// the press.
				view.last.set(point.x, point.y);
			}
			break;
		}
		// The matrix is reapplied and the view redrawn on every event, including ones that changed
		// nothing.
		view.setImageMatrix(view.matrix);
		view.invalidate();
		return true;
	}
}
