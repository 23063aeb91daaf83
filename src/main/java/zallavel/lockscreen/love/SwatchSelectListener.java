/*
 * Handles a pick from the frame popup. It records which of six frames was chosen on the photo,
 * composes that frame's mask into maskView, then dismisses frameDialog.
 */
package zallavel.lockscreen.love;

class SwatchSelectListener implements ActionPopupItemListener {
    final MyPhoto photo;

    SwatchSelectListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onItemSelected(ActionPopup popup, int position, int itemId) {
        // Item ids 7 to 12 map to frameIndex 1 to 6 and masks ms0mask to ms5mask; id 9 sets
        // frameIndex 3 and uses ms2mask. Any other id changes nothing, but the popup is still
        // dismissed.
        if (itemId == 7) {
            this.photo.frameIndex = 1;
            this.photo.composeFrame(this.photo.maskView, R.drawable.ms0mask);
        } else if (itemId == 8) {
            this.photo.frameIndex = 2;
            this.photo.composeFrame(this.photo.maskView, R.drawable.ms1mask);
        } else if (itemId == 9) {
            this.photo.frameIndex = 3;
            this.photo.composeFrame(this.photo.maskView, R.drawable.ms2mask);
        } else if (itemId == 10) {
            this.photo.frameIndex = 4;
            this.photo.composeFrame(this.photo.maskView, R.drawable.ms3mask);
        } else if (itemId == 11) {
            this.photo.frameIndex = 5;
            this.photo.composeFrame(this.photo.maskView, R.drawable.ms4mask);
        } else if (itemId == 12) {
            this.photo.frameIndex = 6;
            this.photo.composeFrame(this.photo.maskView, R.drawable.ms5mask);
        }
        this.photo.frameDialog.dismiss();
    }
}
