package zallavel.lockscreen.love;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * When page 0 is selected, the screen unlocks at once. The exception is when pin_enable is set and
 * the stored PinValue has exactly 4 characters; then the PIN pad is shown instead.
 */
class PagerPinPageListener extends ViewPager.SimpleOnPageChangeListener {
	final SwipetoUnlock swipeScreen;

	PagerPinPageListener(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	public void onPageSelected(int position) {
		if (position == 0) {
			boolean pinEnabled = swipeScreen.preferences.getBoolean("pin_enable", false);
			SharedPreferences sharedpreferences = swipeScreen.getSharedPreferences("zallavel.lockscreen.love",
					Context.MODE_PRIVATE);
			String pinValue = sharedpreferences.getString("PinValue", "");
			if (pinEnabled) {
				if (pinValue.length() != 4) {
					// The slide sound needs sound on and not muted. A new player is created on
					// each unlock.
					if (swipeScreen.soundEnabled && !swipeScreen.muted) {
						swipeScreen.mediaPlayer = MediaPlayer.create(swipeScreen, R.raw.slidesound);
						swipeScreen.mediaPlayer.start();
					}
					// The pad is hidden before the activity finishes.
					swipeScreen.pinLayout.setVisibility(View.GONE);
					swipeScreen.finish();
					return;
				} else {
					// a complete PIN is stored: ask for it before unlocking
					swipeScreen.pinLayout.setVisibility(View.VISIBLE);
					return;
				}
			}
			if (swipeScreen.soundEnabled && !swipeScreen.muted) {
				swipeScreen.mediaPlayer = MediaPlayer.create(swipeScreen, R.raw.slidesound);
				swipeScreen.mediaPlayer.start();
			}
			swipeScreen.pinLayout.setVisibility(View.GONE);
			swipeScreen.finish();
		}
	}
}
