package zallavel.lockscreen.love;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.io.File;

// SKELETON: to be written (issue 8)
public class CimageActivity extends Activity {
	static String imagePath = "";
	View containerLayout;
	LoadingDialog helper;
	AdView adView;

	static Intent createCaptureIntent(CimageActivity activity, Uri uri) {
		return null;
	}

	static File getRawPhotoFile(CimageActivity activity, Context context) {
		return null;
	}

	void showPickerDialog() {
	}

	Bitmap captureView(View view) {
		return null;
	}

	void saveBitmap(Bitmap bitmap) {
	}
}
