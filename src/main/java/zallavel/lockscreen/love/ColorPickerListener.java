/*
 * Receives the color picker's result and stores the chosen color under "ncolor_Text" in the app's
 * private preferences. Cancelling leaves any stored value unchanged.
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ColorPickerPreferenceListener host;

	ColorPickerListener(ColorPickerPreferenceListener colorPickerPreferenceListener) {
		host = colorPickerPreferenceListener;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		SharedPreferences.Editor editor = host.screen.getSharedPreferences("zallavel.lockscreen.love",
				Context.MODE_PRIVATE).edit();
		editor.putInt("ncolor_Text", color);
		// commit() writes synchronously, so the color is saved before onOk returns.
		editor.commit();
	}
}
