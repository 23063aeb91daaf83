/*
 * Opens PasscodeActivity when the preference is clicked. It returns false so the preference's
 * default click handling still runs.
 */
package zallavel.lockscreen.love;

import android.content.Intent;
import android.preference.Preference;

class PasscodeOpenPreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingScreen screen;

    PasscodeOpenPreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent passcode = new Intent(screen, PasscodeActivity.class);
        screen.startActivity(passcode);
        return false;
    }
}
