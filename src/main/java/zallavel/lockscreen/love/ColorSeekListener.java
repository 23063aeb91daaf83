package zallavel.lockscreen.love;

import android.widget.SeekBar;

/**
 * Copies all three bars into the shared static hues on every change, whichever bar moved.
 */
class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MyPhoto photo;

    ColorSeekListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MyPhoto.redHue = this.photo.redSeekBar.getProgress();
        MyPhoto.greenHue = this.photo.greenSeekBar.getProgress();
        MyPhoto.blueHue = this.photo.blueSeekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The preview is redrawn only when a drag ends, not on each progress step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.photo.refreshPreview();
    }
}
