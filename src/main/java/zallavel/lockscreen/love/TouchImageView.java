package zallavel.lockscreen.love;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

// SKELETON: to be written (issue 8)
public class TouchImageView extends ImageView {
	Matrix matrix = new Matrix();
	int mode = 0;
	PointF last = new PointF();
	PointF start = new PointF();
	float minScale = 1f;
	float maxScale = 3f;
	float saveScale = 1f;
	float origWidth;
	float origHeight;
	int viewWidth;
	int viewHeight;
	ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void fixTrans() {
	}

	float getFixDragTrans(float delta, float viewSize, float contentSize) {
		return delta;
	}
}
