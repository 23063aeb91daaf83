package zallavel.lockscreen.love;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.InputStream;

// SKELETON: to be written (issue 6)
public class MyMySurfaceView extends SurfaceView {
	Context context;
	int phase;
	Bitmap placeholderBitmap;
	Bitmap backBitmap;
	Bitmap frontImage;
	int screenWidth;
	int screenHeight;

	public MyMySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	Bitmap decodeSampledStream(InputStream in, int w, int h) {
		return null;
	}

	Bitmap getBackFile() {
		return null;
	}

	Bitmap loadBackImage(int w, int h) {
		return null;
	}

	Bitmap loadFrontImage(int w, int h) {
		return null;
	}
}
