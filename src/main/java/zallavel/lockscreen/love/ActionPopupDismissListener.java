package zallavel.lockscreen.love;

/**
 * Called only when the popup closes without a non-sticky item click.
 */
public interface ActionPopupDismissListener {
    /**
     * Popup window has been dismissed
     */
    public void onDismissed();
}
