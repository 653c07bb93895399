/*
 * Scans a SpannableStringBuilder for bracketed tokens such as [笑], looks each inner name up in
 * EmoticonRegistry, and covers each match that has a registered drawable with an ImageSpan of that
 * drawable scaled to 60 percent. The characters themselves are not changed, only spans are
 * attached, and tokens with no registered resource stay as plain text.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情解析器
 */
public class EmoticonParser {

    /**
     * Reluctant match of one or more non-whitespace characters between square brackets; group 1 is
     * the name without brackets, so "[大笑]" gives "大笑", while "[]" and "[a b]" do not match.
     */
    public final static String EMOTICON_PATTERN = "\\[(\\S+?)\\]";

    public static void applyEmoticonSpans(final Context context, final SpannableStringBuilder ssb) {
        try {
            Pattern pattern = Pattern.compile(EMOTICON_PATTERN);
            Matcher matcher = pattern.matcher(ssb);
            while (matcher.find()) {
                int matcherStart = matcher.start();
                int matcherEnd = matcher.end();

                // getResourceId returns -1 for unknown names, so the > 0 test is what leaves
                // unregistered tokens untouched.
                Integer resId = EmoticonRegistry.getResourceId(matcher.group(1));
                if (resId != null && resId > 0) {
                    // Any exception here, including a drawable that is not a BitmapDrawable, is
                    // caught below and also ends processing of the remaining matches.
                    Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(resId))
                            .getBitmap();
                    //缩小图片
                    final float scale = 0.6f;
                    bitmap = scaleBitmap(scale, bitmap);
                    ImageSpan span = new ImageSpan(context, bitmap);//新建DynamicDrawableSpan对象
                    // EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge of the token
                    // outside the image span.
                    ssb.setSpan(span, matcherStart, matcherEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Bitmap scaleBitmap(float scale, Bitmap bitmap) {
        if (bitmap != null) {
            //缩放图片动作
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            return bitmap;
        }
        return null;
    }

}
