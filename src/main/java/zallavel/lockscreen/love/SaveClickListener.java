/*
 * Save button handler. With no non-null first frame it shows sourceDialog. Otherwise it saves the
 * first entry of the static frames list and finishes the screen when saveImage returns true.
 */
package zallavel.lockscreen.love;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final MyPhoto photo;

    SaveClickListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        if (MyPhoto.frames.size() <= 0 || MyPhoto.frames.get(0) == null) {
            this.photo.sourceDialog.showAt(view);
        } else {
            // A failed save keeps the screen open.
            if (this.photo.saveImage(MyPhoto.frames.get(0)))
                this.photo.finish();
        }
    }
}
