/*
 * Builds a vertical pair: a content TextView and a clickable toggle line under it. setContent
 * shows the text unclamped and posts a check that runs after layout, when the line count is known;
 * only then does it decide whether the toggle appears. showState is the one place that turns the
 * expanded flag into maxLines and the toggle label. It returns early while the toggle is hidden,
 * so short text is never clamped.
 */
package com.garlanix.tg.parent.utils.ExpandLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows its first lines with a "全文" toggle when it is longer, and "收起" to fold it
 * again.
 */
public class ExpandLayout extends LinearLayout {

    /**
     * The toggle appears only above this many laid-out lines: text of 6 lines shows 4 plus "全文",
     * while text of exactly 4 lines shows in full with no toggle.
     */
    private static final int COLLAPSED_LINES = 4;

    private final TextView contentText;
    private final TextView toggleText;
    private boolean expanded = false;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        toggleText = new TextView(context);
        toggleText.setTextColor(0xFF0064F4);
        toggleText.setVisibility(GONE);
        addView(contentText);
        addView(toggleText);
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showState();
            }
        });
    }

    public void setContent(String content) {
        // New text always starts folded, whatever state the previous text was left in.
        expanded = false;
        contentText.setText(content);
        // Unclamping first lets the posted check count every line, not the 4 left over from a
        // previously folded text.
        contentText.setMaxLines(Integer.MAX_VALUE);
        // getLineCount is only valid after layout, so the visibility decision waits for the view's
        // next pass through the message queue.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                toggleText.setVisibility(contentText.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
                showState();
            }
        });
    }

    private void showState() {
        if (toggleText.getVisibility() != VISIBLE) {
            return;
        }
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleText.setText(expanded ? "收起" : "全文");
    }
}
