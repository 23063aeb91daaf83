/*
 * Opens the frame color dialog for MyPhoto, or the photo's sourceDialog when the static frames
 * list has no usable first entry. It builds a full-height dialog and shows the frame preview for
 * the current frameIndex. It also stores the dialog's three seek bars on the photo, where
 * ColorSeekListener and ConfirmClickListener later read them. The confirm and cancel buttons get
 * listeners holding this object and the dialog so they can close it.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class FrameDialogClickListener implements View.OnClickListener {
    final MyPhoto photo;

    FrameDialogClickListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        // An empty list or a null first entry shows sourceDialog at the clicked view and returns
        // before any dialog is built.
        if (MyPhoto.frames.size() <= 0 || MyPhoto.frames.get(0) == null) {
            this.photo.sourceDialog.showAt(view);
            return;
        }
        Dialog dialog = new Dialog(this.photo, R.style.FullHeightDialog);
        dialog.setTitle("");
        dialog.setContentView(R.layout.image_addcolor);
        // The preview view is stored on the photo, replacing the one from any earlier opening.
        this.photo.frameView = (ImageView) dialog.findViewById(R.id.image_selected);
        // The frame image follows the same mapping as the masks: frameIndex 2 shows ms1frame. Any
        // other value leaves the preview as the layout sets it.
        if (this.photo.frameIndex == 1) {
            this.photo.frameView.setImageBitmap(BitmapFactory.decodeResource(this.photo.getResources(), R.drawable.ms0frame));
        } else if (this.photo.frameIndex == 2) {
            this.photo.frameView.setImageBitmap(BitmapFactory.decodeResource(this.photo.getResources(), R.drawable.ms1frame));
        } else if (this.photo.frameIndex == 3) {
            this.photo.frameView.setImageBitmap(BitmapFactory.decodeResource(this.photo.getResources(), R.drawable.ms2frame));
        } else if (this.photo.frameIndex == 4) {
            this.photo.frameView.setImageBitmap(BitmapFactory.decodeResource(this.photo.getResources(), R.drawable.ms3frame));
        } else if (this.photo.frameIndex == 5) {
            this.photo.frameView.setImageBitmap(BitmapFactory.decodeResource(this.photo.getResources(), R.drawable.ms4frame));
        } else if (this.photo.frameIndex == 6) {
            this.photo.frameView.setImageBitmap(BitmapFactory.decodeResource(this.photo.getResources(), R.drawable.ms5frame));
        }
        TextView confirmBtn = (TextView) dialog.findViewById(R.id.done);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancel);
        this.photo.redSeekBar = (SeekBar) dialog.findViewById(R.id.redSeek);
        this.photo.greenSeekBar = (SeekBar) dialog.findViewById(R.id.greenSeek);
        this.photo.blueSeekBar = (SeekBar) dialog.findViewById(R.id.blueSeek);
        // Progress is set before the listener is attached, so these resets to 10 do not fire
        // onProgressChanged. The static color values keep their last values until a slider moves
        // or confirm is pressed.
        this.photo.redSeekBar.setProgress(10);
        this.photo.greenSeekBar.setProgress(10);
        this.photo.blueSeekBar.setProgress(10);
        this.photo.redSeekBar.setOnSeekBarChangeListener(this.photo.seekListener);
        this.photo.greenSeekBar.setOnSeekBarChangeListener(this.photo.seekListener);
        this.photo.blueSeekBar.setOnSeekBarChangeListener(this.photo.seekListener);
        // Both listeners get the dialog so they can cancel it. Confirm also reaches the photo
        // through this object.
        confirmBtn.setOnClickListener(new ConfirmClickListener(this, dialog));
        cancelBtn.setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }
}
