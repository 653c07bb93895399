/*
 * Attached to an input, it rewrites the counter after each edit; the other two callbacks do
 * nothing.
 */
package com.garlanix.tg.parent.ui.work.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many characters are typed against the limit ("12/500") and cuts the text at the
 * limit.
 */
public class TextCountWatcher implements TextWatcher {

    private final TextView mCountView;
    private final int mMaxCount;

    public TextCountWatcher(TextView countView, int maxCount) {
        mCountView = countView;
        mMaxCount = maxCount;
        // The counter starts at zero whatever text the field already holds.
        mCountView.setText("0/" + maxCount);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > mMaxCount) {
            // Deleting fires afterTextChanged again; that pass sees the limit exactly and only
            // sets the counter. Example: limit 500, paste to 503, tail cut, "500/500".
            s.delete(mMaxCount, s.length());
        }
        mCountView.setText(s.length() + "/" + mMaxCount);
    }
}
