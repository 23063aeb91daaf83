/*
 * Handles a tap on one action row of an ActionPopup. It reports the row's index and action id to
 * the popup's selection listener, then closes the popup unless that item is sticky.
 */
package zallavel.lockscreen.love;

import android.view.View;

class ActionItemClickListener implements View.OnClickListener {
    final ActionPopup popup;
    private final int index;
    private final int actionId;

    ActionItemClickListener(ActionPopup popup, int index, int actionId) {
        this.popup = popup;
        this.index = index;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v) {

        if (popup.itemSelectedListener != null) {
            popup.itemSelectedListener.onItemSelected(popup, index, actionId);
        }

        if (!popup.getItem(index).isSticky()) {
            // Set before dismiss so that the popup's onDismiss sees a close caused by an item and
            // does not call the dismiss listener.
            popup.dismissedByItem = true;
            popup.dismiss();
        }
    }
}
