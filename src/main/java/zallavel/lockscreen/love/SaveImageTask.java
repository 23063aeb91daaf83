package zallavel.lockscreen.love;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * The raw AsyncTask methods forward to the typed saveImage and finishSave.
 */
class SaveImageTask extends AsyncTask {
	final CimageActivity activity;

	SaveImageTask(CimageActivity cimageActivity) {
		activity = cimageActivity;
	}

	protected Void saveImage(Void avoid[]) {
		try {
			// Waits one second before capturing. An interrupt just ends the wait early.
			Thread.sleep(1000);
		} catch (InterruptedException interruptedexception) {
		}
		// Capture and save run off the UI thread. The activity finishes afterwards even if
		// dismissing the dialog throws.
		Bitmap bitmap = activity.captureView(activity.containerLayout);
		activity.saveBitmap(bitmap);
		return null;
	}

	protected void finishSave(Void void1) {
		super.onPostExecute(void1);
		try {
			activity.helper.dismiss();
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
		activity.finish();
	}

	protected Object doInBackground(Object aobj[]) {
		// execute() on the raw type passes an Object[], which cannot be cast to Void[].
		return saveImage(null);
	}

	protected void onPostExecute(Object obj) {
		finishSave((Void) obj);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		try {
			Toast.makeText(activity, "Please wait Saving...", Toast.LENGTH_SHORT).show();
			activity.helper = LoadingDialog.create(activity, "", "");
			// The dialog cannot be cancelled, so Back does not close it while saving.
			activity.helper.setCancelable(false);
			activity.helper.show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
