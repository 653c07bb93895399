package com.garlanix.tg.parent.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown in a few lines that a tap opens in full and closes again. In a list, the open or
 * closed state of each row is kept by its position in the given array.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each tap flips the state and, when a status array was given, stores it under this row's
        // position so a reused view shows the same state.
        setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            if (mCollapsedStatus != null) {
                mCollapsedStatus.put(mPosition, mCollapsed);
            }
            applyState();
        });
    }

    /**
     * Shows the text of the row at position, open or closed as the row was left (closed at first).
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        // A position never stored reads as collapsed.
        mCollapsed = collapsedStatus.get(position, true);
        setText(text);
        applyState();
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    private void applyState() {
        // COLLAPSED_LINES is three lines; Integer.MAX_VALUE removes the limit and shows the whole
        // text.
        setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
