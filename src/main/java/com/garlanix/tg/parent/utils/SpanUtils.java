/*
 * Helpers that build styled text and wire a clear button to an EditText. The span-based helpers
 * mark character ranges of the input string, while buildColoredHtml goes through HTML parsing
 * instead.
 */
package com.garlanix.tg.parent.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;

public class SpanUtils {

    public static SpannableString makeSmallDecimal(String decimal){
        SpannableString spanString =new SpannableString(decimal);
        // Only the first dot counts. For "12.50" the dot is at index 2, so the span covers indexes
        // 2 to 5 and shrinks ".50". Text without a dot is returned unstyled.
        if (decimal.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f); // 0.6f意思为以前的大小的60%
            int decimalSeat= decimal.indexOf(".");
            spanString.setSpan(sizeSpan,decimalSeat,decimal.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * 给一个编辑框赋予一个清除内容的按钮
     * @param cet
     * @param clearBtn
     */
    public static void bindClearButton(final EditText cet, final View clearBtn) {
        clearBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cet.setText("");
            }
        });

        // The watcher reads the field's whole current text, not the changed range, to decide
        // whether the button shows.
        cet.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (cet.getText().toString().length() == 0) {
                    clearBtn.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Setting the text to itself fires onTextChanged once right away, so the button's
        // visibility matches the field's initial content before any typing.
        cet.setText(cet.getText());

    }

    /**
     *  让一个不规则的字中某一部分生成不同的颜色：
     * @param customColor
     * @param beginString
     * @param customString
     * @param endString
     * @return
     */
    public static Spanned buildColoredHtml(String customColor,String beginString,String customString,String endString){
        // The pieces are joined without escaping and the color is not quoted, so any markup inside
        // the strings is parsed as HTML too.
        return Html.fromHtml(beginString + "<font color=" + customColor + ">"+customString+"</font>" + endString);
    }

    /**
     * 令某个字符串中特定的关键字变为特定的颜色
     * @param color
     * @param string
     * @param keyWord
     * @return
     */
    public static CharSequence highlightKeyword(int color, String string, String keyWord) {
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // Only the first match is colored. For "abcabc" with keyword "bc", the span runs from 1 to
        // 3. With no match, the builder holds the plain text.
        int start = string.indexOf(keyWord);

        if (start != -1) {
            builder.setSpan(
                    new ForegroundColorSpan(color),  //字体颜色
                    start,   //字串的开始
                    start + keyWord.length(), //字串的末尾
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 前后都不包括
            );
        }

        return builder;
    }
}
