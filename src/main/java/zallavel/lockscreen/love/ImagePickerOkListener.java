/*
 * On OK, if the shared static CimageActivity.imagePath is not empty, runs SaveImageTask for the
 * activity. Otherwise it shows a toast and reopens the picker dialog.
 */
package zallavel.lockscreen.love;

import android.view.View;
import android.widget.Toast;

class ImagePickerOkListener implements View.OnClickListener{
    final CimageActivity activity;

    ImagePickerOkListener(CimageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // imagePath is static, so its value is whatever the last pick stored in CimageActivity.
        if (!CimageActivity.imagePath.equalsIgnoreCase("") && CimageActivity.imagePath.length() > 0) {
            SaveImageTask saveImageTask = new SaveImageTask(activity);
            saveImageTask.execute();
        } else {
            Toast.makeText(activity, "Please pick any photo...", Toast.LENGTH_SHORT).show();
            activity.showPickerDialog();
        }
    }
}
