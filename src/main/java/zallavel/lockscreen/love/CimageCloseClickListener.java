/*
 * Finishes the image activity when its view is clicked, without any other work.
 */
package zallavel.lockscreen.love;

import android.view.View;

class CimageCloseClickListener implements View.OnClickListener {
	final CimageActivity activity;

	CimageCloseClickListener(CimageActivity cimageActivity) {
		activity = cimageActivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
