/*
 * Receives the result of the dialog-color picker. OK stores the chosen color as the int
 * "dcolor_Text" in the private preferences file. Cancel stores nothing, so the previous value
 * stays.
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class DialogColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final DialogColorPreferenceListener parent;

    DialogColorChangeListener(DialogColorPreferenceListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        SharedPreferences prefs = parent.screen.getSharedPreferences("zallavel.lockscreen.love", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("dcolor_Text", color);
        // commit writes synchronously before onOk returns.
        editor.commit();
    }
}
