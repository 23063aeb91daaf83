/*
 * A full-panel dialog that shows an animated loading image. create builds it from the custom
 * layout and centres its window, and the animation is started when the window's focus changes.
 */
package zallavel.lockscreen.love;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context, String title, String message) {
		LoadingDialog dialog;
		if (title == null || title.length() == 0) {
			dialog = new LoadingDialog(context, android.R.style.Theme_Panel);

		} else {
			dialog = new LoadingDialog(context, android.R.style.Theme_Panel);

		}
		dialog.setContentView(R.layout.custome_dialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

		return dialog;
	}

	/**
	 * Runs on every focus change, whether focus is gained or lost, and starts the image's
	 * background animation each time. The layout's loadingImageView must have an AnimationDrawable
	 * background for the cast to succeed.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		final ImageView loadingImg = (ImageView) findViewById(R.id.loadingImageView);
		AnimationDrawable loadingArrowsAnimationDrawable = (AnimationDrawable) loadingImg
				.getBackground();
		loadingArrowsAnimationDrawable.start();
	}
}
