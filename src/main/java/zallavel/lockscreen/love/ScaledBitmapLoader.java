/*
 * Loads an image from a content URI at an exact requested size. It reads the bounds, picks a
 * power-of-two sample size, decodes the sampled bitmap, then resizes it to the requested width and
 * height. One file descriptor is opened per call and closed in the finally block.
 */
package zallavel.lockscreen.love;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ScaledBitmapLoader {
	private Context context;
	private int reqWidth;
	private int reqHeight;
	private Uri uri;
	private Bitmap bitmap = null;
	private Bitmap scaledBitmap = null;
	private BitmapFactory.Options options;

	/**
	 * Create a new ScaledBitmapLoader instance
	 * 
	 * @param context
	 *            A valid context
	 * @param reqWidth
	 *            The requested width of the resulting bitmap
	 * @param reqHeight
	 *            The requested height of the resulting bitmap
	 * @param uri
	 *            URI of image
	 */
	public ScaledBitmapLoader(Context context, int reqWidth, int reqHeight, Uri uri) {
		this.context = context;
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
		this.uri = uri;
	}

	/**
	 * Decodes a bitmap from a file, sampling down the size to a scaled size
	 * 
	 * @return <code>android.graphics.Bitmap</code> object
	 */
	public Bitmap decode() {
		ContentResolver contentResolver = this.context.getContentResolver();
		this.options = new BitmapFactory.Options();
		// A null URI skips all decoding and returns null.
		if (this.uri != null) {
			ParcelFileDescriptor pfd = null;
			try {
				pfd = contentResolver.openFileDescriptor(this.uri, "r");
				this.options.inJustDecodeBounds = true;
				BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, this.options);
				// Starts from half the real size and doubles the sample while both halves still
				// exceed the request. For example, 4000x3000 with a request of 1000x750 gives
				// 2000x1500, then 1000x750, stopping at inSampleSize 2.
				int width = this.options.outWidth >> 1;
				int height = this.options.outHeight >> 1;
				int inSampleSize;
				for (inSampleSize = 1; ((width > this.reqWidth) && (height > this.reqHeight)); inSampleSize <<= 1) {
					width >>= 1;
					height >>= 1;
				}
				this.options.inSampleSize = inSampleSize;
				this.options.inJustDecodeBounds = false;

				this.bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, this.options);
				if (this.bitmap != null) {
					// After a real decode, outWidth and outHeight hold the sampled size. Any
					// mismatch is stretched to exactly reqWidth x reqHeight without keeping the
					// aspect ratio, for example 2000x1500 to 1000x750. The source bitmap is
					// recycled so only the scaled copy remains.
					if ((this.options.outWidth != this.reqWidth) || (this.options.outHeight != this.reqHeight)) {
						this.scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, this.reqWidth, this.reqHeight, true);
						this.bitmap.recycle();
						this.bitmap = scaledBitmap;
					}
				}
				return this.bitmap;
			} catch (FileNotFoundException e) {
				Log.e(getClass().getSimpleName(), e.getMessage(), e);
				return null;
			} finally {
				if (pfd != null) {
					try {
						pfd.close();
					} catch (IOException e) {
						Log.e(getClass().getSimpleName(), e.getMessage(), e);
					}
				}
				// The return value is already evaluated when the finally block runs, so clearing
				// the fields only drops the loader's own references, not the caller's bitmap.
				if (this.bitmap != null) {
					this.bitmap = null;
				}
				if (scaledBitmap != null) {
					this.scaledBitmap = null;
				}
			}
		}
		return null;
	}
}
