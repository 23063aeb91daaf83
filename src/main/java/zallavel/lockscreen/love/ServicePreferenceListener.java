package zallavel.lockscreen.love;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class ServicePreferenceListener implements Preference.OnPreferenceClickListener{
    final SettingScreen screen;

    ServicePreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The checkbox has already toggled when this runs, so checked means the user just turned
        // the service on; unchecked stops it.
        if (((CheckBoxPreference) preference).isChecked()) {
            //Create an intent for the background service
            Intent startService = new Intent(screen, LockUnlockService.class);
            //Start the service
            screen.startService(startService);
        } else {
            //Create intent for the background service
            Intent stopService = new Intent(screen, LockUnlockService.class);
            //Stop the service
            screen.stopService(stopService);
        }
        // Returning true marks the click as handled.
        return true;
    }
}
