/*
 * Click handler that shows frameDialog when the static frames list has a non-null first entry, and
 * sourceDialog otherwise, both anchored at the clicked view.
 */
package zallavel.lockscreen.love;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MyPhoto photo;

    ToggleClickListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        if (MyPhoto.frames.size() <= 0 || MyPhoto.frames.get(0) == null) {
            this.photo.sourceDialog.showAt(view);
        } else {
            this.photo.frameDialog.showAt(view);
        }
    }
}
