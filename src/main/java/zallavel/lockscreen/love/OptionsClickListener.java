/*
 * Click handler that shows the photo's sourceDialog anchored at the clicked view.
 */
package zallavel.lockscreen.love;

import android.view.View;

class OptionsClickListener implements View.OnClickListener {
    final MyPhoto photo;

    OptionsClickListener(MyPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        this.photo.sourceDialog.showAt(view);
    }
}
