/*
 * Clicking the preference opens an AmbilWarna color picker that starts at white.
 * TextColorChangeListener stores the result.
 */
package zallavel.lockscreen.love;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingScreen screen;

    TextColorPreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(screen, Color.WHITE, new TextColorChangeListener(this));
        colorPicker.show();
        // Returning false leaves the click to default preference handling.
        return false;
    }
}
