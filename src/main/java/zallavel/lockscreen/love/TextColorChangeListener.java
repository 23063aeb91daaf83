/*
 * Receives the result of the text-color picker. OK stores the chosen color as the int
 * "tcolor_Text" in the private preferences file. Cancel stores nothing, so the previous color
 * stays.
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorPreferenceListener parent;

    TextColorChangeListener(TextColorPreferenceListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        SharedPreferences prefs = parent.screen.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("tcolor_Text", color);
        // commit writes synchronously before onOk returns.
        editor.commit();
    }
}
