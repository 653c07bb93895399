/*
 * Limits a TextView to a few lines until it is expanded, and keeps the current state in expand.
 */
package com.garlanix.tg.parent.ui.newstore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文字：收起时最多显示 3 行，展开时显示全文
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private boolean expand;

    public ExpandTextView(Context context) {
        super(context);
        // Set after super, so any maxLines given in XML is replaced and every instance starts
        // collapsed.
        setExpand(false);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpand(false);
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    public boolean isExpand() {
        return expand;
    }
}
