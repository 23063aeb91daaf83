/*
 * Opens the system screen for setting a new device password through the DevicePolicyManager
 * action.
 */
package zallavel.lockscreen.love;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.Preference;

class SetPasswordPreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingScreen screen;

    SetPasswordPreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {

        try {
            Intent intent = new Intent();
            intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
            screen.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returning false leaves the click to default preference handling.
        return false;
    }
}
