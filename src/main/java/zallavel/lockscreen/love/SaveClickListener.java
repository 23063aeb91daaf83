package zallavel.lockscreen.love;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final MyPhoto photo;

    SaveClickListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        // With no first saved bitmap there is nothing to save, so the source picker opens instead.
        if (MyPhoto.savedBitmaps.size() <= 0 || MyPhoto.savedBitmaps.get(0) == null) {
            this.photo.sourceDialog.showAt(view);
        } else {
            new SaveImageTask(this.photo).execute(new Void[0]);
        }
    }
}
