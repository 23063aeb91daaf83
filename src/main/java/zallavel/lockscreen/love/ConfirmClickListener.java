/*
 * Confirm handler for the frame color dialog. It stores the three slider positions as the static
 * color values, composes the mask for the current frameIndex, then cancels the dialog.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final FrameDialogClickListener owner;
    private final Dialog dialog;

    ConfirmClickListener(FrameDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // These bars are the ones FrameDialogClickListener stored on the photo when it opened this
        // dialog.
        MyPhoto.redValue = this.owner.photo.redSeekBar.getProgress();
        MyPhoto.greenValue = this.owner.photo.greenSeekBar.getProgress();
        MyPhoto.blueValue = this.owner.photo.blueSeekBar.getProgress();
        // Each mask is one below the index: frameIndex 4 composes ms3mask into maskView. Any index
        // outside 1 to 6 skips composing, but the dialog still closes.
        if (this.owner.photo.frameIndex == 1) {
            this.owner.photo.composeFrame(this.owner.photo.maskView, R.drawable.ms0mask);
        } else if (this.owner.photo.frameIndex == 2) {
            this.owner.photo.composeFrame(this.owner.photo.maskView, R.drawable.ms1mask);
        } else if (this.owner.photo.frameIndex == 3) {
            this.owner.photo.composeFrame(this.owner.photo.maskView, R.drawable.ms2mask);
        } else if (this.owner.photo.frameIndex == 4) {
            this.owner.photo.composeFrame(this.owner.photo.maskView, R.drawable.ms3mask);
        } else if (this.owner.photo.frameIndex == 5) {
            this.owner.photo.composeFrame(this.owner.photo.maskView, R.drawable.ms4mask);
        } else if (this.owner.photo.frameIndex == 6) {
            this.owner.photo.composeFrame(this.owner.photo.maskView, R.drawable.ms5mask);
        }
        this.dialog.cancel();
    }
}
