package zallavel.lockscreen.love;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The lock screen's background. Three threads load the chosen background (placeholderBitmap and
 * backBitmap) and MyPhoto's image.png (frontImage); once they are done and the surface exists, the
 * background is drawn over the whole surface with the front image centred on it.
 */
public class MyMySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	Context context;
	int backImageIndex;
	Bitmap placeholderBitmap;
	Bitmap backBitmap;
	Bitmap frontImage;
	int screenWidth;
	int screenHeight;
	private Thread[] loaders;

	public MyMySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		getHolder().addCallback(this);
		loaders = new Thread[] { new BackImageLoaderThread(this), new BitmapLoaderThread(this),
				new WallpaperRenderThread(this) };
		for (Thread loader : loaders)
			loader.start();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Canvas canvas = holder.lockCanvas();
		drawWallpaper(canvas);
		holder.unlockCanvasAndPost(canvas);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Waits for the loaders, then draws the background stretched to the canvas (placeholderBitmap
	 * when there is no backBitmap) and frontImage centred over it.
	 */
	void drawWallpaper(Canvas canvas) {
		try {
			for (Thread loader : loaders)
				loader.join();
		} catch (InterruptedException e) {
		}
		Bitmap back = backBitmap != null ? backBitmap : placeholderBitmap;
		if (back != null)
			canvas.drawBitmap(back, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
		if (frontImage != null)
			canvas.drawBitmap(frontImage, (canvas.getWidth() - frontImage.getWidth()) / 2f,
					(canvas.getHeight() - frontImage.getHeight()) / 2f, null);
	}

	Bitmap decodeSampledStream(InputStream in, int w, int h) {
		try {
			InputStream stream = new BufferedInputStream(in);
			stream.mark(Integer.MAX_VALUE);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(stream, null, options);
			stream.reset();
			options.inSampleSize = BitmapSampler.calculateInSampleSize(options, w, h);
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	Bitmap getBackFile() {
		File dir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		return BitmapSampler.decodeFile(new File(dir, "back.png"), screenWidth, screenHeight);
	}

	/**
	 * The background that BackImageLoaderThread decodes, scaled to w by h.
	 */
	Bitmap loadBackImage(int w, int h) {
		try {
			loaders[0].join();
		} catch (InterruptedException e) {
		}
		return placeholderBitmap == null ? null : Bitmap.createScaledBitmap(placeholderBitmap, w, h, true);
	}

	Bitmap loadFrontImage(int w, int h) {
		File dir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		return BitmapSampler.decodeFile(new File(dir, "image.png"), w, h);
	}
}
