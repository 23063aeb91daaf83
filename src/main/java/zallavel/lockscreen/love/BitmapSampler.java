package zallavel.lockscreen.love;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

public class BitmapSampler {
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Uses the smaller of the two rounded ratios. For example, 3000x2000 for 1000x1000 gives
		// ratios 3 and 2, so the result is 2.
		if (height > reqHeight || width > reqWidth) {
			inSampleSize = Math.round((float) height / reqHeight);
			int widthRatio = Math.round((float) width / reqWidth);
			if (inSampleSize >= widthRatio)
				inSampleSize = widthRatio;
		}

		return inSampleSize;
	}

	public static Bitmap decodeFile(File file, int reqWidth, int reqHeight) {
		try {
			// Decode image size only
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The bounds pass opens its own stream, and decoding opens another; each is closed after
			// use. Any exception or OutOfMemoryError returns null.
			try (FileInputStream in = new FileInputStream(file)) {
				BitmapFactory.decodeStream(in, null, options);
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
			try (FileInputStream in = new FileInputStream(file)) {
				return BitmapFactory.decodeStream(in, null, o2);
			}
		} catch (Exception e) {
		} catch (OutOfMemoryError e) {
		}
		return null;
	}
}
