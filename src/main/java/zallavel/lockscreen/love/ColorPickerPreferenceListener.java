/*
 * Clicking the preference opens an AmbilWarna color picker that starts at white. The picked color
 * is handled by ColorPickerListener.
 */
package zallavel.lockscreen.love;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerPreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingScreen screen;

    ColorPickerPreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(screen, Color.WHITE, new ColorPickerListener(this));
        colorPicker.show();
        // Returning false leaves the click to the preference's default handling.
        return false;
    }
}
