/*
 * Robolectric tests for the own-background screen, whose picker dialog opens on start. shoot
 * drives the camera path: it clicks the picker's camera button, writes a 40 by 20 red PNG where
 * the capture intent points, and returns RESULT_OK. The tests then check the saved back.png, the
 * drag and pinch limits of TouchImageView, the OK and close buttons with no photo, and that
 * repeated decodes leave no descriptors open.
 */
package zallavel.lockscreen.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CimageActivityTest {
	/**
	 * JUnit creates a new instance for each test method, so each test gets its own started
	 * activity and a freshly shown picker.
	 */
	CimageActivity activity = Robolectric.buildActivity(CimageActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), CimageActivity.class)).setup().get();
	/**
	 * back.png is expected in the same app folder as raw_photo.jpg.
	 */
	File back = new File(CimageActivity.getRawPhotoFile(activity, activity).getParentFile(), "back.png");

	File shoot() throws Exception {
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
		Intent capture = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The photo has to be written where EXTRA_OUTPUT points, because onActivityResult ignores
		// the result intent and reads that file.
		File raw = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(raw)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Null data is enough here, since only the request code, the result code and the file are
		// used.
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		return raw;
	}

	@Test
	public void cameraPhotoIsSavedAsBackground() throws Exception {
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		assertEquals(shoot().getPath(), CimageActivity.imagePath);
		assertFalse(picker.isShowing());
		// Runs queued tasks inline, so back.png exists once the looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity.findViewById(R.id.btn_ok).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Please wait Saving...", ShadowToast.getTextOfLatestToast());
		Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(back));
		// Only the centre pixel is checked: the photo is fitted and centred, so the middle of the
		// saved view lies on red.
		assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		assertTrue(activity.isFinishing());
	}

	float[] drag(TouchImageView view, float dx, float dy) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
		float[] v = new float[9];
		view.getImageMatrix().getValues(v);
		// Returns the x translation, y translation and x scale, which are matrix indices 2, 5 and
		// 0.
		return new float[] { v[2], v[5], v[0] };
	}

	void pinch(TouchImageView view, float factor) {
		// Calls the scale listener directly with a chosen factor instead of building two-finger
		// events.
		shadowOf(view.scaleDetector).setScaleFactor(factor);
		shadowOf(view.scaleDetector).getListener().onScale(view.scaleDetector);
	}

	@Test
	public void dragAndZoomStayWithinLimits() throws Exception {
		shoot();
		TouchImageView view = activity.findViewById(R.id.touchImageView);
		// The 40 by 20 photo is fitted by width whenever the view is at least half as tall as it
		// is wide, so fit is w/40 and the image is centred vertically.
		float w = view.viewWidth, h = view.viewHeight, fit = w / 40;
		float[] m = drag(view, 0, 0);
		assertEquals(fit, m[2], 1e-3);
		assertEquals((h - 20 * fit) / 2, m[1], 1e-3);
		// At scale 1 the image spans the width and is no taller than the view, so getFixDragTrans
		// drops both components and the matrix stays put.
		float[] moved = drag(view, 50, -30);
		assertEquals(m[0], moved[0], 1e-3);
		assertEquals(m[1], moved[1], 1e-3);
		// A factor of 10 is clamped to maxScale, which is 3.
		pinch(view, 10);
		assertEquals(3, view.saveScale, 0);
		m = drag(view, 1000, 1000);
		// fixTrans pulls a drag past the left edge back to translation 0.
		assertEquals(0, m[0], 1e-3);
		assertEquals(3 * fit, m[2], 1e-3);
		m = drag(view, -1000, -1000);
		// At scale 3 the content is 3w wide, so the smallest allowed x translation is w − 3w.
		assertEquals(w - 3 * w, m[0], 1e-3);
		pinch(view, 0.01f);
		// Shrinking below minScale clamps the scale to 1, where the width is w again and 0 is the
		// only allowed x translation.
		assertEquals(1, view.saveScale, 0);
		m = drag(view, 0, 0);
		assertEquals(0, m[0], 1e-3);
		assertEquals(fit, m[2], 1e-3);
	}

	@Test
	public void okWithoutPhotoAsksAgainAndCloseSavesNothing() {
		Dialog first = ShadowDialog.getLatestDialog();
		first.dismiss();
		activity.findViewById(R.id.btn_ok).performClick();
		assertEquals("Please pick any photo...", ShadowToast.getTextOfLatestToast());
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		activity.findViewById(R.id.btn_close).performClick();
		assertTrue(activity.isFinishing());
		assertFalse(back.exists());
	}

	@Test
	public void photoLoadsCloseTheirFilesAndLoadingDialogTakesNoTitle() throws Exception {
		File raw = shoot();
		// Counts this process's open descriptors through /proc/self/fd, and ten decodes must not
		// raise that count.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 10; i++)
			BitmapSampler.decodeFile(raw, 40, 20);
		assertTrue(new File("/proc/self/fd").list().length <= open);
		// LoadingDialog.create must accept a null title and a null message.
		assertNotNull(LoadingDialog.create(activity, null, null));
	}
}
