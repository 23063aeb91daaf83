/*
 * Builds the preference list from the settings resource, gives each keyed entry a listener that
 * receives this activity, and then loads the banner ad. The preferences must be added before
 * findPreference can return them, and the layout must be set before the ad view can be found.
 */
package zallavel.lockscreen.love;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The settings list (res/xml/settings.xml) with the banner below it; each entry hands its click or
 * change to its listener. The set-PIN entry is enabled only while the PIN box is checked.
 */
public class SettingScreen extends PreferenceActivity {
	/**
	 * A package-visible field rather than a local, so it stays reachable after onCreate from code
	 * that holds this activity.
	 */
	Preference pinPreference;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// findPreference returns null for a key this resource does not define, so each key used
		// below must exist in it.
		addPreferencesFromResource(R.xml.settings);
		setContentView(R.layout.settings);
		findPreference("lock_enable").setOnPreferenceClickListener(new ServicePreferenceListener(this));
		findPreference("preview").setOnPreferenceClickListener(new SwipeUnlockPreferenceListener(this));
		findPreference("back_image").setOnPreferenceChangeListener(new BackImagePreferenceChangeListener(this));
		findPreference("my_photo").setOnPreferenceClickListener(new MyPhotoPreferenceListener(this));
		CheckBoxPreference pinToggle = (CheckBoxPreference) findPreference("pin_enable");
		pinToggle.setOnPreferenceClickListener(new PinTogglePreferenceListener(this));
		pinPreference = findPreference("pin_set");
		pinPreference.setOnPreferenceClickListener(new PasscodeOpenPreferenceListener(this));
		// The entry's starting state comes from the saved checkbox value.
		pinPreference.setEnabled(pinToggle.isChecked());
		findPreference("device_password").setOnPreferenceClickListener(new SetPasswordPreferenceListener(this));
		findPreference("time_color").setOnPreferenceClickListener(new TextColorPreferenceListener(this));
		findPreference("date_color").setOnPreferenceClickListener(new DialogColorPreferenceListener(this));
		findPreference("text_color").setOnPreferenceClickListener(new ColorPickerPreferenceListener(this));
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new SettingScreenAdListener(this, adView));
		adView.loadAd(new AdRequest.Builder().build());
	}
}
