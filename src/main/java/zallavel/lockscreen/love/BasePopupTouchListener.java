/*
 * Touch interceptor for BasePopup's window. A touch outside the window closes it and is consumed;
 * every other touch returns false and goes to the window's normal handling.
 */
package zallavel.lockscreen.love;

import android.view.MotionEvent;
import android.view.View;

class BasePopupTouchListener implements View.OnTouchListener {
    final BasePopup popup;

    BasePopupTouchListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
