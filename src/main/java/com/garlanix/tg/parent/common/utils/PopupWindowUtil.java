package com.garlanix.tg.parent.common.utils;

import android.view.View;

/**
 * Places a popup next to the view it belongs to.
 */
public class PopupWindowUtil {

    /**
     * Screen position for a popup of contentView at the right edge of anchor: below the anchor when
     * it fits on the screen, else above it. contentView is measured here.
     */
    public static int[] calculatePopWindowPos(View anchor, View contentView) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchor.getHeight();
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // UNSPECIFIED lets the content take its natural size, because it has not been laid out and
        // getHeight would be 0.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // The space below is the screen height minus the anchor's bottom edge. If that is less
        // than the popup height, the popup goes above.
        boolean showAbove = screenHeight - anchorLoc[1] - anchorHeight < popupHeight;
        int[] pos = new int[2];
        // Puts the popup's right edge on the screen's right edge, whatever the anchor's x.
        pos[0] = screenWidth - popupWidth;
        pos[1] = showAbove ? anchorLoc[1] - popupHeight : anchorLoc[1] + anchorHeight;
        return pos;
    }
}
