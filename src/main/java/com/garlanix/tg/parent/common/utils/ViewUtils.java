package com.garlanix.tg.parent.common.utils;

import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {

    /** Sets the text, "" for null. */
    public static void setTextViewContent(TextView textView, CharSequence content) {
        // A null view is skipped.
        if (textView != null) {
            textView.setText(content == null ? "" : content);
        }
    }

    /** The trimmed text of the field. */
    public static String getEditString(EditText editText) {
        // A null field throws. Leading and trailing whitespace is dropped.
        return editText.getText().toString().trim();
    }
}
