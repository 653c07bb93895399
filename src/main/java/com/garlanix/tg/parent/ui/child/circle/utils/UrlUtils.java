/*
 * Turns comment text into a SpannableStringBuilder with emoticon spans applied by EmoticonParser;
 * null or empty input gives an empty builder, so callers never get null.
 */
package com.garlanix.tg.parent.ui.child.circle.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.garlanix.tg.parent.common.widget.keyboard.EmoticonParser;

public class UrlUtils {

    public static SpannableStringBuilder formatUrlString(Context context, String contentStr) {

        SpannableStringBuilder spannableStringBuilder = null;
        if (!TextUtils.isEmpty(contentStr)) {
             spannableStringBuilder = new SpannableStringBuilder(contentStr);

            // An exception while applying spans is printed and swallowed, so the plain text is
            // still returned.
            try {
                EmoticonParser.applyEmoticonSpans(context, spannableStringBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            spannableStringBuilder = new SpannableStringBuilder();
        }

        return spannableStringBuilder;
    }
}
