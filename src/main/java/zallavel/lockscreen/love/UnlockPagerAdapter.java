/*
 * Gives the unlock pager exactly two pages. Positions 0 and 1 map to views that already exist in
 * the activity's layout, found by id rather than inflated.
 */
package zallavel.lockscreen.love;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class UnlockPagerAdapter extends PagerAdapter {
	final SwipetoUnlock swipeScreen;

	UnlockPagerAdapter(SwipetoUnlock swipetounlock) {
		swipeScreen = swipetounlock;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		int pageId = 0;
		switch (position) {
		default:
			break;
		case 0:
			pageId = R.id.page_one;
			break;
		case 1:
			pageId = R.id.page_two;
			break;
		}
		return swipeScreen.findViewById(pageId);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
