package zallavel.lockscreen.love;

import android.preference.Preference;
import android.preference.PreferenceActivity;

// SKELETON: to be written (issue 5)
public class SettingScreen extends PreferenceActivity {
	Preference pinPreference;
}
