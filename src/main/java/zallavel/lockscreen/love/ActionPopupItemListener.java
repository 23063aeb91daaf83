package zallavel.lockscreen.love;

/**
 * Receives item clicks from an ActionPopup. Sticky items leave the popup open.
 */
public interface ActionPopupItemListener {
    /**
     * Called when an action item is selected
     *
     * @param popup     Popup window
     * @param pos       Position in the list starting with 0
     * @param actionId  Action id of the selected item
     */
    public void onItemSelected(ActionPopup popup, int pos, int actionId);
}
