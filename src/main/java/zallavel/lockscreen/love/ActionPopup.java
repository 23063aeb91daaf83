/*
 * Builds a popup of action rows that points at an anchor view with an arrow. The constructor
 * inflates a horizontal or vertical layout. Each addItem call inflates one row, adds it to the
 * tracks container and gives it an ActionItemClickListener carrying the row's index. showAt
 * measures the content and places the popup beside the anchor on the side with more room, capping
 * the scroller height when space is short, then sets the arrow and the animation. The
 * dismissedByItem flag is shared with the click listener: it is reset on each show, set by an item
 * tap, and read in onDismiss.
 */
package zallavel.lockscreen.love;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ActionPopup extends BasePopup implements PopupWindow.OnDismissListener {
    private View rootView;
    private ImageView arrowDown;
    private ImageView arrowUp;

    private LayoutInflater inflater;
    private ViewGroup tracksView;

    /**
     * Package-private so that ActionItemClickListener can call it directly. When it is null, a tap
     * on a row only closes the popup.
     */
    ActionPopupItemListener itemSelectedListener;
    private ActionPopupDismissListener dismissListener;

    private List<ActionItem> items = new ArrayList<ActionItem>();

    boolean dismissedByItem;
    private ScrollView scroller;

    /**
     * Cached on the first showAt and reused afterwards. A value of 0 means not yet measured, so
     * items added after the first show do not change the width used for placement.
     */
    private int popupWidth = 0;
    /**
     * 0 selects the horizontal layouts; any other value selects the vertical ones.
     */
    private int orientation;
    /**
     * 1 to 4 force one animation family. 5 picks the family from the anchor's horizontal position.
     * Any other value leaves the window's animation style as it is.
     */
    private int animStyle;
    /**
     * Counts the items added and supplies each new row's index, so the index passed to listeners
     * matches the item's position in items.
     */
    private int itemCount;
    /**
     * Counts the views this class has put into tracksView, separators included. It starts at 0, so
     * rows go in front of any views the layout already placed there.
     */
    private int insertPos;

    /**
     * Constructor allowing orientation override
     *
     * @param context     Context
     * @param orientation Layout orientation, 0 for horizontal, otherwise vertical
     */
    public ActionPopup(Context context, int orientation) {
        super(context);

        this.orientation = orientation;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (this.orientation == 0)
            inflateLayout(R.layout.popup_horizontal);
        else
            inflateLayout(R.layout.popup_vertical);

        // animation style mode: 5 picks the animation from the anchor position
        animStyle = 5;

        itemCount = 0;

    }

    /**
     * Shows the arrow for the chosen side and sets its left margin so that its centre falls on
     * requestedX, measured from the popup's left edge. For example, requestedX 350 with an arrow
     * 30 wide gives a margin of 335. The width is always taken from the up arrow.
     */
    private void updateArrow(int whichArrow, int requestedX) {
        final ImageView showArrow = (whichArrow == R.id.arrow_up) ? arrowUp : arrowDown;
        final ImageView hideArrow = (whichArrow == R.id.arrow_up) ? arrowDown : arrowUp;

        final int arrowWidth = arrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow.getLayoutParams();

        if (whichArrow == R.id.arrow_up) {
            param.leftMargin = requestedX - arrowWidth / 2;
        } else {
            param.leftMargin = requestedX - arrowWidth / 2;
        }

        // INVISIBLE rather than GONE keeps the hidden arrow's space in the layout.
        hideArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * requestedX here is the anchor's centre in screen coordinates, not the popup-relative arrow
     * position. onTop selects the PopUp styles, otherwise the PopDown ones.
     */
    private void setAnimation(int screenWidth, int requestedX, boolean onTop) {
        int arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2;

        switch (animStyle) {
            case 1:
                popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
                break;

            case 2:
                popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                break;

            case 3:
                popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
                break;

            case 4:
                popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);

                break;

            case 5:
                // Splits the screen into quarters using integer division. With a width of 1080, a
                // quarter is 270: arrowPos up to 270 animates from the left, 271 to 809 from the
                // centre, and 810 or more from the right.
                if (arrowPos <= screenWidth / 4) {
                    popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
                } else if (arrowPos > screenWidth / 4 && arrowPos < 3 * (screenWidth / 4)) {
                    popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
                } else {
                    popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                }

                break;
        }
    }

    /**
     * Get action item at an index
     *
     * @param index Index of item (position from callback)
     * @return Action Item at the position
     */
    public ActionItem getItem(int index) {
        // Indexes come from onItemSelected. An index outside the list throws from List.get.
        return items.get(index);
    }

    /**
     * Add action item
     *
     * @param action {@link ActionItem}
     */
    public void addItem(ActionItem action) {
        // Added before the row is built, so this item's position in items equals the index
        // captured below.
        items.add(action);

        String title = action.getTitle();
        Drawable icon = action.getIcon();

        View container;

        if (this.orientation == 0)
            container = inflater.inflate(R.layout.action_item_horizontal, null);
        else
            container = inflater.inflate(R.layout.action_item_vertical, null);

        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);

        // A missing icon or title is hidden with GONE, so the row collapses to the part that is
        // present.
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // Captured before itemCount is incremented, so the first item gets 0, the second gets 1,
        // and so on.
        final int index = itemCount;

        final int actionId = action.getActionId();

        container.setOnClickListener(new ActionItemClickListener(this, index, actionId));

        container.setFocusable(true);
        container.setClickable(true);

        // Separators go only between horizontal rows, never before the first row. Adding the third
        // row, for example, puts a separator at position 3 (after item, separator, item) and the
        // row at 4, leaving insertPos at 5.
        if (orientation == 0 && itemCount != 0) {
            View separator = inflater.inflate(R.layout.horiz_separator, null);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            separator.setLayoutParams(params);
            separator.setPadding(5, 0, 5, 0);

            tracksView.addView(separator, insertPos);

            insertPos++;
        }

        tracksView.addView(container, insertPos);

        itemCount++;
        insertPos++;
    }

    /**
     * Set listener on an item selection
     *
     * @param listener listener to notify when an item is selected
     */
    public void setOnItemSelectedListener(ActionPopupItemListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Set listener notified when the popup is dismissed without an item being chosen
     *
     * @param listener listener to notify on dismissal
     */
    public void setOnActionDismissListener(ActionPopupDismissListener listener) {
        // Registers this popup as the window's dismiss listener. onDismiss is wired only through
        // this method, so without it dismissListener is never called.
        setOnDismissListener(this);
        dismissListener = listener;
    }

    public void inflateLayout(int layoutResId) {
        // Replaces the root and every child reference. Rows added before a later call stay in the
        // old root and do not appear.
        rootView = inflater.inflate(layoutResId, null);

        tracksView = (ViewGroup) rootView.findViewById(R.id.tracks);
        arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);
        arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);
        scroller = (ScrollView) rootView.findViewById(R.id.scroller);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        setContent(rootView);
    }

    /**
     * Show the popup next to the given view
     *
     * @param anchor view the popup points at
     */
    public void showAt(View anchor) {
        // show() only checks the content and sets the window's background, size and focus flags.
        // The window is actually displayed by showAtLocation at the end of this method.
        show();

        // Cleared on every show, so any close that is not caused by an item tap reaches the
        // dismiss listener.
        dismissedByItem = false;

        int xPos;
        int yPos;
        int arrowPos;

        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        // Anchor bounds in screen coordinates. All placement below uses this frame.
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        // A scroller height capped by an earlier show is let go before measuring.
        scroller.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int rootHeight = rootView.getMeasuredHeight();

        if (popupWidth == 0) {
            popupWidth = rootView.getMeasuredWidth();
        }

        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        // The popup would run past the right edge, so it is right-aligned with the anchor and
        // clamped at 0. For example, on a screen 1080 wide, an anchor at left 900 and 100 wide
        // with a popup 400 wide gives xPos 900 - 300 = 600 and arrowPos 950 - 600 = 350.
        if ((anchorRect.left + popupWidth) > screenWidth) {
            xPos = anchorRect.left - (popupWidth - anchor.getWidth());
            xPos = (xPos < 0) ? 0 : xPos;
            arrowPos = anchorRect.centerX() - xPos;
        } else {
            // A wider anchor gets the popup centred under it; otherwise the popup is left-aligned
            // with the anchor.
            if (anchor.getWidth() > popupWidth) {
                xPos = anchorRect.centerX() - (popupWidth / 2);
            } else {
                xPos = anchorRect.left;
            }

            arrowPos = anchorRect.centerX() - xPos;
        }

        int dyTop = anchorRect.top;
        int dyBottom = screenHeight - anchorRect.bottom;

        // The popup goes on the side with more room. A tie places it below.
        boolean onTop = dyTop > dyBottom;

        if (onTop) {
            // If the content is taller than the space above, the popup is pinned at y 15 and the
            // scroller is capped to that space minus the anchor's height.
            if (rootHeight > dyTop) {
                yPos = 15;
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyTop - anchor.getHeight();
            } else {
                yPos = anchorRect.top - rootHeight;
            }
        } else {
            yPos = anchorRect.bottom;

            // Below the anchor, the scroller is capped to the space left down to the screen
            // bottom.
            if (rootHeight > dyBottom) {
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyBottom;
            }
        }

        // A popup above the anchor shows the down arrow pointing at it, and a popup below shows
        // the up arrow.
        int whichArrow = onTop ? R.id.arrow_down : R.id.arrow_up;
        int requestedX = arrowPos;

        updateArrow(whichArrow, requestedX);

        setAnimation(screenWidth, anchorRect.centerX(), onTop);

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }

    @Override
    public void onDismiss() {
        // Runs on every window dismissal but notifies only when the close did not come from an
        // item tap.
        if (!dismissedByItem && dismissListener != null) {
            dismissListener.onDismissed();
        }
    }
}
