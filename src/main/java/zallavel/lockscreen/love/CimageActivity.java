package zallavel.lockscreen.love;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The own background screen (background "10"): a camera photo is panned and zoomed in a frame, and
 * OK saves the framed view as back.png, which the lock screen draws. The picker opens on start.
 */
public class CimageActivity extends Activity {
	static String imagePath = "";
	View containerLayout;
	LoadingDialog loadingDialog;
	AdView adView;
	private TouchImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cimage);
		// imagePath is static: a photo taken on an earlier visit is not shown here.
		imagePath = "";
		containerLayout = findViewById(R.id.containerLayout);
		imageView = (TouchImageView) findViewById(R.id.touchImageView);
		findViewById(R.id.btn_ok).setOnClickListener(new ImagePickerOkListener(this));
		findViewById(R.id.btn_close).setOnClickListener(new CimageCloseClickListener(this));
		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new CimageAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());
		showPickerDialog();
	}

	static Intent createCaptureIntent(CimageActivity activity, Uri uri) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		return intent;
	}

	// The package-named folder on external storage that holds the camera photo and back.png.
	static File getAppFolder(Context context) {
		File path = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		if (!path.exists())
			path.mkdir();
		return path;
	}

	static File getRawPhotoFile(CimageActivity activity, Context context) {
		// MyPhoto's camera photo file too; each screen reads it right after its own shot.
		return new File(getAppFolder(context), "raw_photo.jpg");
	}

	void showPickerDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.txt_pick_photo);
		dialog.setContentView(R.layout.cimage_picker);
		dialog.findViewById(R.id.btn_camera).setOnClickListener(new CameraClickListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			File file = getRawPhotoFile(this, getApplicationContext());
			imagePath = file.getPath();
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			imageView.setImageBitmap(BitmapSampler.decodeFile(file, metrics.widthPixels, metrics.heightPixels));
		}
	}

	Bitmap captureView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	void saveBitmap(Bitmap bitmap) {
		try (FileOutputStream outStream = new FileOutputStream(new File(getAppFolder(this), "back.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
