/*
 * Click handler that finishes the MyPhoto activity directly, with no save or check first.
 */
package zallavel.lockscreen.love;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyPhoto photo;

    FinishClickListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        this.photo.finish();
    }
}
