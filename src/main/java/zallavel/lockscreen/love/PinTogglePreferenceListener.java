/*
 * Handles clicks on the PIN check box and keeps the string "isPin" and screen.pinPreference in
 * step with it. Turning the box on stores "true" only when a stored "PinValue" of at least four
 * characters exists; otherwise it opens PasscodeActivity instead. Turning it off stores "false".
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class PinTogglePreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingScreen screen;

    PinTogglePreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (((CheckBoxPreference) preference).isChecked()) {
            SharedPreferences prefsPin = screen.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
            String passcodeValue = prefsPin.getString("PinValue", "");
            // With a stored PIN shorter than four characters, "isPin" is left as it was here, and
            // PasscodeActivity is opened instead.
            if (passcodeValue.length() < 4) {
                Intent passcode = new Intent(screen, PasscodeActivity.class);
                screen.startActivity(passcode);
            } else {
                SharedPreferences prefs = screen.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("isPin", "true");
                editor.commit();
            }
            // Enabled in both checked branches, including the one that has only opened
            // PasscodeActivity.
            screen.pinPreference.setEnabled(true);
        } else {
            // Disabled first, then "isPin" is written as "false", and commit finishes before the
            // method returns.
            screen.pinPreference.setEnabled(false);
            SharedPreferences prefs = screen.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("isPin", "false");
            editor.commit();
        }
        // Returning true marks the click as handled.
        return true;
    }
}
