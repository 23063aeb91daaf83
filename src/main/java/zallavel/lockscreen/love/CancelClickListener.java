/*
 * Click handler that cancels the dialog it was built with and does nothing else. Cancelling
 * through Dialog.cancel also runs any cancel listener set on that dialog.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FrameDialogClickListener owner;
    private final Dialog dialog;

    CancelClickListener(FrameDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
