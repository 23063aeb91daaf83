package zallavel.lockscreen.love;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the SwipetoUnlock screen on every click of this preference.
 */
class SwipeUnlockPreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingScreen screen;

    SwipeUnlockPreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(screen, SwipetoUnlock.class);
        screen.startActivity(intent);
        return false;
    }
}
