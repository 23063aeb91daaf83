/*
 * Dismiss callback for an action popup. Closing the popup triggers no action on MyPhoto.
 */
package zallavel.lockscreen.love;

class EmptyDismissListener implements ActionPopupDismissListener {
    final MyPhoto photo;

    EmptyDismissListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onDismissed() {
    }
}
