/*
 * Wraps a PopupWindow for subclasses. A subclass calls setContent, then show() to configure the
 * window, and then displays it itself. show() does not display anything. A touch interceptor set
 * in the constructor closes the window on outside touches.
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
    protected PopupWindow popupWindow;
    protected Drawable background = null;
    protected View contentView;
    protected Context context;
    protected WindowManager windowManager;

    public BasePopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        // Outside touches reach BasePopupTouchListener, which closes the window.
        popupWindow.setTouchInterceptor(new BasePopupTouchListener(this));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    protected void prepare() {
    }

    public void setContent(View root) {
        this.contentView = root;
        popupWindow.setContentView(root);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    protected void show() {
        // setContent must run before show(); otherwise show() throws.
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        // Hook that runs before the window is configured. It does nothing here.
        prepare();
        // An empty BitmapDrawable is used when no background is set, so the window always has a
        // background drawable.
        if (background == null)
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        else
            popupWindow.setBackgroundDrawable(background);
        // Size and touch flags are applied on every show, overriding any earlier settings.
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setContentView(contentView);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Does nothing and is not registered with the window here. ActionPopup registers its own
     * listener through setOnDismissListener.
     */
    protected void onDismiss() {
    }
}
