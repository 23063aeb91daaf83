/*
 * Opens the MyPhoto activity when the preference is clicked, and returns false so the default
 * click handling still runs.
 */
package zallavel.lockscreen.love;

import android.content.Intent;
import android.preference.Preference;

class MyPhotoPreferenceListener implements Preference.OnPreferenceClickListener{
    final SettingScreen screen;

    MyPhotoPreferenceListener(SettingScreen screen) {
        this.screen = screen;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {

        Intent mypics = new Intent(screen, MyPhoto.class);
        screen.startActivity(mypics);

        return false;
    }
}
