package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Comment input that shows "[name]" emoticon codes as their pictures while the user types; the
 * text itself keeps the codes.
 */
public class EmoticonEditText extends AppCompatEditText {

    public EmoticonEditText(Context context) {
        super(context);
    }

    public EmoticonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only insertions can bring in a new "[name]" code, so deletions skip the scan. The whole
        // text is passed on each insertion, not just the inserted range.
        if (lengthAfter > 0 && getText() instanceof SpannableStringBuilder) {
            EmoticonParser.applyEmoticonSpans(getContext(), (SpannableStringBuilder) getText());
        }
    }
}
