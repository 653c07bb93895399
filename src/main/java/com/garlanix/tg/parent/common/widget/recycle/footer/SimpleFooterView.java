/*
 * Builds a footer row in code, a small spinner followed by a text line, and switches it between
 * states through the FooterViewListener callbacks. Loading shows the spinner with fixed text.
 * No-more and error hide the spinner and show the caller's message. Nothing hides the whole row.
 * Every state method except showNothing sets the row VISIBLE, so any of them brings it back after
 * it was hidden.
 */
package com.garlanix.tg.parent.common.widget.recycle.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List footer with a small spinner and one line of text: loading, no more, error or nothing.
 */
public class SimpleFooterView extends LinearLayout implements FooterViewListener {

    protected ProgressBar mProgressBar;

    protected TextView mText;

    public SimpleFooterView(Context context) {
        this(context, null);
    }

    public SimpleFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp in pixels for the current density, e.g. 36 px at density 3; it is used around the
        // row and again between spinner and text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Full width with wrapped height, so the row spans its container and is as tall as its
        // content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mText = new TextView(context);
        mText.setPadding(padding, 0, 0, 0);
        addView(mText);
    }

    @Override
    public void onNetChange(boolean hasMore) {
        // hasMore true shows the loading state; false hides the footer entirely rather than
        // showing a no-more message.
        if (hasMore) {
            onLoadingMore();
        } else {
            showNothing();
        }
    }

    @Override
    public void onLoadingMore() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mText.setText("正在加载...");
        // Drops any earlier click handler and clickability so the loading text does not react to
        // taps.
        mText.setOnClickListener(null);
        mText.setClickable(false);
    }

    @Override
    public void onNoMore(CharSequence message) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mText.setText(message);
    }

    @Override
    public void onError(CharSequence message) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mText.setText(message);
    }

    @Override
    public void showNothing() {
        setVisibility(View.GONE);
    }
}
