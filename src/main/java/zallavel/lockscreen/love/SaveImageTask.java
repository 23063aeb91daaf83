/*
 * Saves the image activity's composed view in the background. Before it runs, a toast and a
 * non-cancelable loading dialog appear. The background step waits one second, renders
 * containerLayout to a bitmap and saves it. On completion the dialog is dismissed and the activity
 * finished.
 */
package zallavel.lockscreen.love;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveImageTask extends AsyncTask {
	final CimageActivity activity;

	SaveImageTask(CimageActivity cimageActivity) {
		activity = cimageActivity;
	}

	protected Void saveImage(Void params[]) {
		try {
			// The one-second wait comes before the capture, and an interrupt only cuts it short.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		Bitmap bitmap = activity.captureView(activity.containerLayout);
		activity.saveBitmap(bitmap);
		return null;
	}

	protected void finishSave(Void result) {
		super.onPostExecute(result);
		try {
			activity.loadingDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.finish();
	}

	protected Object doInBackground(Object params[]) {
		// execute() on the raw type passes an Object[], which cannot be cast to Void[].
		return saveImage(null);
	}

	/**
	 * The result here is always null, because saveImage returns null.
	 */
	protected void onPostExecute(Object result) {
		finishSave((Void) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		try {
			Toast.makeText(activity, "Please wait Saving...", Toast.LENGTH_SHORT).show();
			activity.loadingDialog = LoadingDialog.create(activity, "", "");
			activity.loadingDialog.setCancelable(false);
			activity.loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
