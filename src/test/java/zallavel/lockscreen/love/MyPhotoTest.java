/*
 * Robolectric tests for the MyPhoto editor: adding a photo from the gallery or the camera through
 * the sourceDialog popup, choosing a frame, tinting with colour sliders, saving, and unit checks
 * of ActionPopup and ScaledBitmapLoader. MyPhoto keeps its frames and colour values in static
 * fields that outlive any one activity, so open() resets them before each test. Helpers write
 * solid-colour PNGs, read pixels back from an ImageView's bitmap, and fetch row views of a popup.
 * camera() runs a full camera round trip that leaves a yellow photo in the mask.
 */
package zallavel.lockscreen.love;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {
	MyPhoto a;

	@Before
	public void open() {
		// Statics are not reset by building a new activity, so frames or colours left by an
		// earlier test would change every composed pixel.
		MyPhoto.frames.clear();
		MyPhoto.redValue = MyPhoto.greenValue = MyPhoto.blueValue = 0;
		a = Robolectric.buildActivity(MyPhoto.class, new Intent(RuntimeEnvironment.getApplication(), MyPhoto.class)).setup().get();
	}

	static File png(File f, int c) throws Exception {
		f.getParentFile().mkdirs();
		// A fixed 400x300 size, so a loader test can ask for both the same size and other sizes.
		Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		b.eraseColor(c);
		// try-with-resources closes the stream even if compress throws.
		try (var o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f;
	}

	static int px(ImageView v, int x, int y) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(x, y);
	}

	static View item(ActionPopup p, int i) {
		// The R.id.tracks container holds the popup's row views in order, so index i reaches a
		// child row directly.
		return ((ViewGroup) p.popupWindow.getContentView().findViewById(R.id.tracks)).getChildAt(i);
	}

	void click(int id) {
		a.findViewById(id).performClick();
	}

	void camera() throws Exception {
		click(R.id.add_btn);
		// Row 1 of the source popup is the camera entry.
		item(a.sourceDialog, 1).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		// The camera intent's "output" extra names the file that the activity reads back. Writing
		// a yellow PNG there plays the camera's part, and the result carries no data because the
		// photo travels through that file.
		png(new File(((Uri) i.getParcelableExtra("output")).getPath()), Color.YELLOW);
		shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
	}

	@Test
	public void pickCutsPhotoToMaskInFrame1() throws Exception {
		click(R.id.add_btn);
		assertTrue(a.sourceDialog.popupWindow.isShowing());
		// Row 0 is the gallery entry.
		assertEquals("Gallery", a.sourceDialog.getItem(0).getTitle());
		item(a.sourceDialog, 0).performClick();
		assertFalse(a.sourceDialog.popupWindow.isShowing());
		File f = png(new File(a.getCacheDir(), "g.png"), Color.GREEN);
		// The provider answers any query with one row that holds the file path, so the activity's
		// projection must have exactly one column. openFile serves the same file read-only.
		ContentProvider cp = new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] sa, String o) {
				MatrixCursor c = new MatrixCursor(p);
				c.addRow(new Object[] { f.getPath() });
				return c;
			}
			public ParcelFileDescriptor openFile(Uri u, String m) throws java.io.FileNotFoundException {
				return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
			}
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		};
		ProviderInfo pi = new ProviderInfo();
		pi.authority = "g";
		cp.attachInfo(a, pi);
		ShadowContentResolver.registerProviderInternal("g", cp);
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://g/1")));
		// imagePath is taken from the query's path column, not from the URI.
		assertEquals(f.getPath(), MyPhoto.imagePath);
		assertEquals(Color.GREEN, px(a.maskView, 100, 100));
		camera();
		assertEquals(Color.YELLOW, px(a.maskView, 100, 100));
		// Pixel (10,100) lies on the default frame's border, rgb(220,40,60). The corner (0,0) is
		// fully transparent (0), while the photo fills the centre.
		assertEquals(Color.rgb(220, 40, 60), px(a.maskView, 10, 100));
		assertEquals(0, px(a.maskView, 0, 0));
	}

	@Test
	public void frameOffersSixFramesAndRecomposes() throws Exception {
		// Without a photo, the frame button opens the source popup instead of the frame list.
		click(R.id.btn_frame);
		assertTrue(a.sourceDialog.popupWindow.isShowing());
		a.sourceDialog.dismiss();
		camera();
		click(R.id.btn_frame);
		assertTrue(a.frameDialog.popupWindow.isShowing());
		// The frame popup's container has 11 children. The one at index 10 is chosen: it recolours
		// the border to rgb(30,180,180) and leaves the photo unchanged.
		assertEquals(11, ((ViewGroup) item(a.frameDialog, 0).getParent()).getChildCount());
		item(a.frameDialog, 10).performClick();
		assertFalse(a.frameDialog.popupWindow.isShowing());
		assertEquals(Color.rgb(30, 180, 180), px(a.maskView, 10, 100));
		assertEquals(Color.YELLOW, px(a.maskView, 100, 100));
	}

	@Test
	public void colourTintsPreviewDoneRecomposesCancelKeeps() throws Exception {
		click(R.id.btn_color);
		assertTrue(a.sourceDialog.popupWindow.isShowing());
		a.sourceDialog.dismiss();
		camera();
		click(R.id.btn_color);
		Dialog d = ShadowDialog.getLatestDialog();
		// The frameView preview's border pixel before any tint, kept for comparison.
		int ring = px(a.frameView, 10, 100);
		a.redSeekBar.setProgress(120);
		// setProgress from code is not a user drag, so the test calls onStopTrackingTouch itself;
		// that call is what repaints the preview.
		shadowOf(a.redSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.redSeekBar);
		int tint = px(a.frameView, 10, 100);
		assertNotEquals(ring, tint);
		d.findViewById(R.id.done).performClick();
		assertFalse(d.isShowing());
		// Done copies the previewed tint into the composed mask.
		assertEquals(tint, px(a.maskView, 10, 100));
		// Cancel must leave the same frame bitmap object in place and the mask unchanged, even
		// after a slider moved.
		Bitmap kept = MyPhoto.frames.get(0);
		click(R.id.btn_color);
		a.greenSeekBar.setProgress(200);
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		assertSame(kept, MyPhoto.frames.get(0));
		assertEquals(tint, px(a.maskView, 10, 100));
	}

	@Test
	public void doneSavesImageAndCloses() throws Exception {
		// Back press is ignored here: the activity keeps running.
		a.onBackPressed();
		assertFalse(a.isFinishing());
		// Done with no photo asks for a source instead of saving.
		click(R.id.done);
		assertTrue(a.sourceDialog.popupWindow.isShowing());
		a.sourceDialog.dismiss();
		camera();
		click(R.id.done);
		assertTrue(a.isFinishing());
		// The save target is <external storage>/<package name>/image.png.
		File f = new File(Environment.getExternalStorageDirectory(), a.getPackageName() + "/image.png");
		assertEquals(Color.YELLOW, BitmapFactory.decodeFile(f.getPath()).getPixel(100, 100));
		// A fresh activity whose cancel button finishes it even with no photo.
		open();
		click(R.id.cancel);
		assertTrue(a.isFinishing());
	}

	@Test
	public void stickyItemsStayOpenAndOnlyPlainDismissalIsReported() {
		// A sticky item keeps the popup open when clicked and a plain one closes it. The second
		// item sits at child index 2. The dismiss listener fires only for the explicit dismiss(),
		// so got ends as [3, 4, -1].
		ActionPopup p = new ActionPopup(a, 0);
		ActionItem s = new ActionItem(3, "s", null);
		s.setSticky(true);
		p.addItem(s);
		p.addItem(new ActionItem(4, null, null));
		List<Integer> got = new ArrayList<>();
		p.setOnItemSelectedListener((q, pos, id) -> got.add(id));
		p.setOnActionDismissListener(() -> got.add(-1));
		View anchor = a.findViewById(R.id.add_btn);
		p.showAt(anchor);
		item(p, 0).performClick();
		assertTrue(p.popupWindow.isShowing());
		item(p, 2).performClick();
		assertFalse(p.popupWindow.isShowing());
		p.showAt(anchor);
		p.dismiss();
		assertEquals(List.of(3, 4, -1), got);
	}

	@Test
	public void loaderGivesExactlyRequestedSizeOrNull() throws Exception {
		Uri u = Uri.fromFile(png(new File(a.getCacheDir(), "s.png"), Color.RED));
		// decode() returns exactly the requested size, whether equal to the 400x300 source,
		// smaller, or of a different aspect such as 1000x50.
		for (int[] s : new int[][] { { 100, 100 }, { 400, 300 }, { 1000, 50 } }) {
			Bitmap b = new ScaledBitmapLoader(a, s[0], s[1], u).decode();
			assertEquals(s[0], b.getWidth());
			assertEquals(s[1], b.getHeight());
			assertEquals(Color.RED, b.getPixel(0, 0));
		}
		// A null URI or a missing file yields null, not an exception.
		assertNull(new ScaledBitmapLoader(a, 9, 9, null).decode());
		assertNull(new ScaledBitmapLoader(a, 9, 9, Uri.fromFile(new File(a.getCacheDir(), "none"))).decode());
	}
}
