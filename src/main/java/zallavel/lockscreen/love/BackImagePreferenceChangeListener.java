/*
 * Saves each new value of the background-image preference as the string "BackImageidx" in the
 * private "zallavel.lockscreen.love" preferences file. The value "10" also starts CimageActivity.
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;

class BackImagePreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingScreen screen;

    BackImagePreferenceChangeListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceChange(Preference imgpref, Object newValue) {

        // Compares the value's string form without regard to case. The value is stored in both
        // branches, so the "10" branch differs only by starting the activity.
        if (newValue.toString().equalsIgnoreCase("10")) {
            Intent intent = new Intent(screen, CimageActivity.class);
            screen.startActivity(intent);
            SharedPreferences prefs = screen.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("BackImageidx", newValue.toString());
            edit.commit();
        } else {
            SharedPreferences prefs = screen.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("BackImageidx", newValue.toString());
            edit.commit();
        }

        // Returning true lets the preference keep the new value.
        return true;
    }
}
