/*
 * Builds a capture intent that writes to the activity's raw photo file and starts it with request
 * code 1, so the result comes back to the activity. Then it dismisses the dialog it was given.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final CimageActivity activity;
	private final Dialog dialog;

	CameraClickListener(CimageActivity cimageActivity, Dialog dialog) {
		activity = cimageActivity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		Intent intent = CimageActivity.createCaptureIntent(activity,
				Uri.fromFile(CimageActivity.getRawPhotoFile(activity, activity.getApplicationContext())));
		activity.startActivityForResult(intent, 1);
		dialog.dismiss();
	}
}
