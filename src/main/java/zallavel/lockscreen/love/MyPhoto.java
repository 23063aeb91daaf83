/*
 * Lets the user pick a photo from the gallery or the camera, cut it to a mask shape, lay a
 * hue-rotated frame over it, and save the result as a PNG. onCreate builds two ActionPopup menus
 * and wires the buttons to listener classes. onActivityResult stores the chosen image uri and
 * calls applyDefaultFrame, which resets to frame 1 and runs composeFrame. composeFrame reads that
 * uri, the shared frameIndex and the static red, green and blue angles, then puts the picture both
 * in the view and in the static frames list. showColoredFrame redraws only the frame layer from
 * the same inputs, and the ad view follows the activity's lifecycle.
 */
package zallavel.lockscreen.love;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MyPhoto extends Activity {
	/**
	 * Path of the current picture, set in onActivityResult from the gallery's MediaStore path or
	 * from the camera temp file; being static, it outlives this instance.
	 */
	public static String imagePath = "";
	int screenHeight;
	int screenWidth;
	int pickedSourceDialog = -1;
	/**
	 * Selected frame, 1 to 6, mapped to ms0frame to ms5frame in composeFrame and showColoredFrame;
	 * it starts at 1 and applyDefaultFrame sets it back to 1.
	 */
	int frameIndex = 1;
	/**
	 * Source of the photo that composeFrame decodes; it stays null until onActivityResult stores a
	 * gallery or camera uri.
	 */
	private Uri mImageCaptureUri;
	ImageView frameView;
	ImageView maskView;
	/**
	 * Hue rotation angles in degrees for setColor's red, green and blue axes; static and shared by
	 * every instance, and read each time a frame is drawn, so the default of 0 leaves frame colors
	 * unchanged.
	 */
	public static float redValue;
	public static float greenValue;
	public static float blueValue;
	ActionPopup sourceDialog;
	ActionPopup frameDialog;
	AdView adView;
	SeekBar redSeekBar;
	SeekBar greenSeekBar;
	SeekBar blueSeekBar;
	/**
	 * Holds the last composed picture: composeFrame clears it and adds at most one bitmap, and
	 * onCreate clears it as well.
	 */
	public static ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
	SeekBar.OnSeekBarChangeListener seekListener = new ColorSeekListener(this);

	Intent getCameraIntent(Uri uri) {
		// With EXTRA_OUTPUT the camera writes the full image to the uri instead of returning a
		// thumbnail. Video quality 1 means high.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		return intent;
	}

	// Rotates the hue around the red, green and blue axes by the given angles.
	private Bitmap setColor(Bitmap src, float redValue, float greenValue,
			float blueValue) {

		// The result has src's size and an alpha channel, and src itself is only read.
		Bitmap bitmapResult = Bitmap.createBitmap(src.getWidth(),
				src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvasResult = new Canvas(bitmapResult);
		Paint paint = new Paint();
		ColorMatrix colorScale = new ColorMatrix();
		// setRotate takes an axis (0 red, 1 green, 2 blue) and an angle in degrees; with all three
		// angles at 0 each matrix is the identity and the frame keeps its own colors.
		colorScale.setRotate(0, redValue);
		ColorMatrix colorScale1 = new ColorMatrix();
		colorScale1.setRotate(1, greenValue);
		ColorMatrix colorScale2 = new ColorMatrix();
		colorScale2.setRotate(2, blueValue);
		ColorMatrix colorMatrix = new ColorMatrix();
		// setConcat(a, b) stores a times b, so the next line folds the blue rotation into the
		// red-green product and the three rotations apply as one filter in a single draw.
		colorMatrix.setConcat(colorScale, colorScale1);
		colorMatrix.setConcat(colorMatrix, colorScale2);
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvasResult.drawBitmap(src, 0, 0, paint);
		return bitmapResult;
	}

	/**
	 * Draws bmp2 over bmp1 from the top-left corner onto a new bitmap with bmp1's size and config,
	 * clipping any part of bmp2 beyond bmp1's edges. composeFrame passes the masked photo as bmp1
	 * and the tinted frame as bmp2, so the frame's transparent areas let the photo show through.
	 */
	public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(),
				bmp1.getHeight(), bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		canvas.drawBitmap(bmp2, 0, 0, null);
		return bmOverlay;
	}

	/**
	 * Returns the path <external storage>/<package name>/raw_photo.jpg, creating the folder if
	 * absent but not the file; onActivityResult reads the camera result from this same path for
	 * request code 1.
	 */
	File getTempFile(Context context) {
		File path = new File(Environment.getExternalStorageDirectory(),
				context.getPackageName());
		if (!path.exists())
			path.mkdir();

		File file = new File(path, "raw_photo.jpg");

		return file;
	}

	/**
	 * This redraws only the tinted frame into frameView, using the current static color values.
	 * Selections outside 1 to 6 change nothing.
	 */
	final void showColoredFrame() {
		if (frameIndex == 1) {

			frameView.setImageBitmap(setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms0frame), redValue, greenValue, blueValue));

		} else if (frameIndex == 2) {

			frameView.setImageBitmap(setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms1frame), redValue, greenValue, blueValue));

		} else if (frameIndex == 3) {

			frameView.setImageBitmap(setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms2frame), redValue, greenValue, blueValue));

		} else if (frameIndex == 4) {

			frameView.setImageBitmap(setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms3frame), redValue, greenValue, blueValue));

		} else if (frameIndex == 5) {

			frameView.setImageBitmap(setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms4frame), redValue, greenValue, blueValue));

		} else if (frameIndex == 6) {

			frameView.setImageBitmap(setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms5frame), redValue, greenValue, blueValue));

		}
	}

	/**
	 * Queries the MediaStore DATA column for a gallery content uri and returns the first row's
	 * value; loadInBackground runs the query on the calling thread, and getColumnIndexOrThrow
	 * throws if the column is absent.
	 */
	private String getRealPathFromUri(Uri contentUri) {
		Cursor cursor = null;

		String[] proj = { MediaStore.Images.Media.DATA };
		CursorLoader cLoader = new CursorLoader(getApplicationContext(),
				contentUri, proj, null, null, null);
		cursor = cLoader.loadInBackground();

		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

		cursor.moveToFirst();

		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	/**
	 * The empty body with no super call means the Back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Builds the photo-source popup with gallery first, then camera, as items 4 and 5, both
	 * sticky; selection and dismiss go to listener objects that receive this activity.
	 */
	private void createSourceActions() {
		ActionItem camera = new ActionItem(4,
				getString(R.string.txt_image_fromcamera), getResources().getDrawable(R.drawable.camera));
		ActionItem gallery = new ActionItem(5,
				getString(R.string.txt_image_fromgallery), getResources().getDrawable(R.drawable.gallery));

		camera.setSticky(true);
		gallery.setSticky(true);

		sourceDialog = new ActionPopup(this, 1);

		sourceDialog.addItem(gallery);
		sourceDialog.addItem(camera);

		// set listeners for dialog buttons
		sourceDialog.setOnItemSelectedListener(new SourceActionClickListener(this));
		sourceDialog.setOnActionDismissListener(new EmptyDismissListener(this));
	}

	/**
	 * Builds the popup of six mask thumbnails, items 7 to 12 with empty titles and icons ms0 to
	 * ms5 in that order; choices go to SwatchSelectListener.
	 */
	private void createMaskActions() {
		ActionItem mask1Action = new ActionItem(7, "", getResources().getDrawable(R.drawable.ms0));
		ActionItem mask2Action = new ActionItem(8, "", getResources().getDrawable(R.drawable.ms1));
		ActionItem mask3Action = new ActionItem(9, "", getResources().getDrawable(R.drawable.ms2));
		ActionItem mask4Action = new ActionItem(10, "", getResources().getDrawable(R.drawable.ms3));
		ActionItem mask5Action = new ActionItem(11, "", getResources().getDrawable(R.drawable.ms4));
		ActionItem mask6Action = new ActionItem(12, "", getResources().getDrawable(R.drawable.ms5));

		mask1Action.setSticky(true);
		mask2Action.setSticky(true);
		mask3Action.setSticky(true);
		mask4Action.setSticky(true);
		mask5Action.setSticky(true);
		mask6Action.setSticky(true);

		frameDialog = new ActionPopup(this, 0);

		frameDialog.addItem(mask1Action);
		frameDialog.addItem(mask2Action);
		frameDialog.addItem(mask3Action);
		frameDialog.addItem(mask4Action);
		frameDialog.addItem(mask5Action);
		frameDialog.addItem(mask6Action);

		// set listeners for dialog buttons
		frameDialog.setOnItemSelectedListener(new SwatchSelectListener(this));
		frameDialog.setOnActionDismissListener(new EmptyDismissListener(this));
	}

	/**
	 * Runs after each new photo arrives, so every new photo starts on frame 1 with ms0mask,
	 * whatever frame was chosen before.
	 */
	private void applyDefaultFrame() {
		frameIndex = 1;
		composeFrame(maskView, R.drawable.ms0mask);
	}

	/**
	 * Latest photo decoded by composeFrame at the mask's size, replaced on every call.
	 */
	private Bitmap photoBitmap;

	// Cuts the picked photo to the mask shape and lays the tinted frame over it.
	public void composeFrame(ImageView view, int maskId) {
		// Clearing first keeps frames to at most one entry, the picture this call builds.
		frames.clear();

		Bitmap mask = BitmapFactory.decodeResource(getResources(), maskId);

		// The photo is requested at the mask's width and height so the two line up pixel for pixel
		// from the top-left corner.
		photoBitmap = new ScaledBitmapLoader(this, mask.getWidth(), mask.getHeight(),
				mImageCaptureUri).decode();

		Bitmap masked = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(masked);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps the destination, the photo drawn just before, only where the mask is
		// opaque, scaled by the mask's alpha; this is why the photo must be drawn before the mask.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(photoBitmap, 0, 0, null);
		canvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(null);

		// frameIndex 1 to 6 picks ms0frame to ms5frame. Any other value builds the masked
		// photo but never shows it.
		if (frameIndex == 1) {

			Bitmap framed = overlay(
					masked,
					setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms0frame), redValue, greenValue, blueValue));
			frames.add(framed);
			view.setImageBitmap(framed);
			// CENTER shows the bitmap at its own pixel size, centered and unscaled, so a picture
			// larger than the view is cropped at its edges.
			view.setScaleType(ImageView.ScaleType.CENTER);

		} else if (frameIndex == 2) {

			Bitmap framed = overlay(
					masked,
					setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms1frame), redValue, greenValue, blueValue));
			frames.add(framed);
			view.setImageBitmap(framed);
			view.setScaleType(ImageView.ScaleType.CENTER);

		} else if (frameIndex == 3) {

			Bitmap framed = overlay(
					masked,
					setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms2frame), redValue, greenValue, blueValue));
			frames.add(framed);
			view.setImageBitmap(framed);
			view.setScaleType(ImageView.ScaleType.CENTER);

		} else if (frameIndex == 4) {

			Bitmap framed = overlay(
					masked,
					setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms3frame), redValue, greenValue, blueValue));
			frames.add(framed);
			view.setImageBitmap(framed);
			view.setScaleType(ImageView.ScaleType.CENTER);

		} else if (frameIndex == 5) {

			Bitmap framed = overlay(
					masked,
					setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms4frame), redValue, greenValue, blueValue));
			frames.add(framed);
			view.setImageBitmap(framed);
			view.setScaleType(ImageView.ScaleType.CENTER);

		} else if (frameIndex == 6) {

			Bitmap framed = overlay(
					masked,
					setColor(BitmapFactory.decodeResource(getResources(), R.drawable.ms5frame), redValue, greenValue, blueValue));
			frames.add(framed);
			view.setImageBitmap(framed);
			view.setScaleType(ImageView.ScaleType.CENTER);
		}
	}

	/**
	 * Scales b by the smaller of the two ratios so it fits inside width by height and keeps its
	 * aspect. For a 200x100 bitmap in 100x100, 100/100 = 1.0 and 100/200 = 0.5, so the factor is
	 * 0.5 and the result is 100x50. Sizes are truncated to int and filtering is off.
	 */
	public Bitmap scaleToFit(Bitmap b, int width, int height) {
		float factorH = height / (float) b.getHeight();
		if (factorH > width / (float) b.getWidth()) {
			factorH = width / (float) b.getWidth();
		}
		Bitmap myBitmap = Bitmap.createScaledBitmap(b,
				(int) (b.getWidth() * factorH), (int) (factorH * b.getHeight()),
				false);
		return myBitmap;
	}

	/**
	 * Writes b as a PNG to <external storage>/<package name>/image.png, replacing any earlier
	 * file, and returns what compress reports; any exception is printed and gives false.
	 */
	boolean saveImage(Bitmap b) {

		String extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();
		String packageName = getPackageName();
		File path = new File(extStorageDirectory + "/" + packageName);
		if (!path.exists())
			path.mkdir();
		File file = new File(path.getAbsolutePath(), "image.png");
		FileOutputStream outStream = null;

		try {

			outStream = new FileOutputStream(file);
			// PNG is lossless, so the quality value 70 has no effect.
			boolean saved = b.compress(Bitmap.CompressFormat.PNG, 70, outStream);
			outStream.flush();
			outStream.close();
			return saved;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				outStream.close();
			} catch (Exception c) {
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Request 2 is the gallery pick: the image uri arrives in data and is resolved to a file
		// path.
		if (requestCode == 2 && resultCode == RESULT_OK && null != data) {

			mImageCaptureUri = data.getData();
			imagePath = getRealPathFromUri(mImageCaptureUri);
			applyDefaultFrame();
		}

		// Request 1 ignores data and takes the image from getTempFile's fixed path, so the photo
		// must already have been written there when that request was started.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			Uri imageUri = Uri.fromFile(getTempFile(getApplicationContext()));
			imagePath = imageUri.getPath();
			mImageCaptureUri = imageUri;
			applyDefaultFrame();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_picker);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		// Since frames is static, this drops any picture left by an earlier instance.
		frames.clear();
		maskView = (ImageView) findViewById(R.id.Image1);
		// Both popups are built here, before the buttons that use them are wired below.
		createSourceActions();
		createMaskActions();
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdLoadListener(this));
		findViewById(R.id.done).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.add_btn).setOnClickListener(new OptionsClickListener(this));
		findViewById(R.id.btn_frame).setOnClickListener(new ToggleClickListener(this));
		findViewById(R.id.btn_color).setOnClickListener(new FrameDialogClickListener(this));
	}

	@Override
	public void onDestroy() {
		// The ad view is paused, resumed and destroyed together with the activity.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

}
