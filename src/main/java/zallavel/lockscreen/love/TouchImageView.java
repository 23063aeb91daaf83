package zallavel.lockscreen.love;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image is fitted to the view when measured, then dragged (ImageTouchListener)
 * and pinch-zoomed between minScale and maxScale (ImageScaleListener). fixTrans keeps the image
 * from being dragged off the view.
 */
public class TouchImageView extends ImageView {
	Matrix matrix = new Matrix();
	// 0 idle, 1 dragging, 2 pinching
	int mode = 0;
	PointF last = new PointF();
	PointF start = new PointF();
	float minScale = 1f;
	float maxScale = 3f;
	float saveScale = 1f;
	// the image's size at scale 1, once fitted to the view
	float origWidth;
	float origHeight;
	int viewWidth;
	int viewHeight;
	ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		setOnTouchListener(new ImageTouchListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		Drawable drawable = getDrawable();
		// Once zoomed, a new layout keeps the user's matrix.
		if (saveScale != 1f || drawable == null)
			return;
		float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
				(float) viewHeight / drawable.getIntrinsicHeight());
		origWidth = scale * drawable.getIntrinsicWidth();
		origHeight = scale * drawable.getIntrinsicHeight();
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
		setImageMatrix(matrix);
	}

	void fixTrans() {
		float[] values = new float[9];
		matrix.getValues(values);
		float fixTransX = getFixTrans(values[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
		float fixTransY = getFixTrans(values[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
		matrix.postTranslate(fixTransX, fixTransY);
	}

	/**
	 * The shift that brings trans back into range: a smaller image stays inside the view, a larger
	 * one keeps covering it.
	 */
	float getFixTrans(float trans, float viewSize, float contentSize) {
		float min = Math.min(0, viewSize - contentSize);
		float max = Math.max(0, viewSize - contentSize);
		if (trans < min)
			return min - trans;
		if (trans > max)
			return max - trans;
		return 0;
	}

	/**
	 * An image no larger than the view is not dragged along that axis.
	 */
	float getFixDragTrans(float delta, float viewSize, float contentSize) {
		if (contentSize <= viewSize)
			return 0;
		return delta;
	}
}
