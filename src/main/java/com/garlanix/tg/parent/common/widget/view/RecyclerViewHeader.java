package com.garlanix.tg.parent.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A header block shown above a RecyclerView in a layout (for example the common addresses above
 * a list of places); it holds its children vertically.
 */
public class RecyclerViewHeader extends LinearLayout {

    public RecyclerViewHeader(Context context) {
        super(context);
        // Orientation is set after super, so any orientation given in XML is overridden.
        setOrientation(VERTICAL);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
