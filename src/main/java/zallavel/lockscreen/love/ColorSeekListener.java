/*
 * Listener for the MyPhoto color sliders. Each progress change copies all three slider positions
 * into the static color values, and releasing a slider redraws the colored frame.
 */
package zallavel.lockscreen.love;

import android.widget.SeekBar;

class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MyPhoto photo;

    ColorSeekListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All three bars are read whichever one moved, so the static values stay in step with
        // every slider.
        MyPhoto.redValue = this.photo.redSeekBar.getProgress();
        MyPhoto.greenValue = this.photo.greenSeekBar.getProgress();
        MyPhoto.blueValue = this.photo.blueSeekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The redraw happens once when the touch ends, not on each progress step.
        this.photo.showColoredFrame();
    }
}
