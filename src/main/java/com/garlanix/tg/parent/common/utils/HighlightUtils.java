/*
 * Builds SpannableStrings that color the matches of a keyword inside a text. highlightKeywords
 * uses extractHighlightWords to split the keyword into single Chinese characters and runs of Latin
 * letters, then colors every occurrence of each piece. The highlightText family colors every
 * occurrence of the whole keyword in a chosen color. highlightWithStyle applies one
 * caller-supplied style to the first match only. Null or empty input yields either the content
 * unchanged or an empty string, depending on the method.
 */
package com.garlanix.tg.parent.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * 关键字高亮显示
 */
public class HighlightUtils {

    private HighlightUtils() {
    }

    /**
     * 关键词高亮显示
     */
    public static CharSequence highlightKeywords(String content, String keyWord) {
        // Checked here so that an empty keyword returns the content itself; highlightKeywordsFrom
        // would return an empty string instead.
        if (StringUtils.isEmpty(keyWord)) {
            return content;
        }
        return highlightKeywordsFrom(content, keyWord, 0);
    }

    /**
     * 从指定位置开始，关键词高亮显示
     *
     * @param content    要处理的文字
     * @param keyWord    关键词
     * @param startIndex 开始的索引
     */
    @NonNull
    public static CharSequence highlightKeywordsFrom(@Nullable String content, @Nullable String keyWord, int startIndex) {
        if (isNullOrEmpty(content) || isNullOrEmpty(keyWord)) return "";
        // Example: "ab中c" yields {"ab", "中", "c"}. Digits, spaces and punctuation only split runs
        // and are never highlighted, so a keyword made only of them gives an empty set and the
        // content comes back uncolored.
        Set<String> keyWords = extractHighlightWords(keyWord);
        if (keyWords.isEmpty()) {
            return content;
        }
        SpannableString builder = new SpannableString(content);
        for (String hKeyWord : keyWords) {
            // Each piece restarts its search at startIndex, so pieces that cover the same text,
            // such as "ab" and "b" from the keyword "ab b", get separate spans on the same
            // characters.
            int index = startIndex;

            while ((index = content.indexOf(hKeyWord, index)) != -1) {
                // A new span object is created for each match; setting the same instance again
                // would move it to the new range instead of adding a second one.
                builder.setSpan(
                        new ForegroundColorSpan(Color.rgb(250, 47, 47)),  // 字体颜色
                        index,
                        index + hKeyWord.length(),
                        SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                // Jumping past the whole match keeps matches from overlapping: in "aaa", the
                // keyword "aa" is colored only at 0..2.
                index += hKeyWord.length();
            }
        }

        return builder;
    }


    /**
     * 文字高亮显示，包含多段内容
     *
     * @param content 要处理的文字
     * @param keyWord 高亮的文字
     */
    public static CharSequence highlightText(String content, String keyWord) {
        return highlightTextWithColor(content, keyWord, Color.rgb(1, 161, 237));
    }

    /**
     * 文字高亮显示，包含多段内容
     *
     * @param content 要处理的文字
     * @param keyWord 高亮的文字
     */
    public static CharSequence highlightTextWithColor(String content, String keyWord, int color) {
        return highlightTextFromWithColor(content, keyWord, 0, color);
    }

    /**
     * 从指定位置开始，文字高亮显示
     *
     * @param content    要处理的文字
     * @param keyWord    高亮的文字
     * @param startIndex 指定位置
     */
    public static CharSequence highlightTextFromWithColor(String content, String keyWord, int startIndex, int color) {
        if (isNullOrEmpty(content)) {
            return "";
        }
        // A keyword longer than the content cannot match, so the content is returned without
        // building a SpannableString.
        if (isNullOrEmpty(keyWord) || content.length() < keyWord.length()) {
            return content;
        }
        SpannableString builder = new SpannableString(content);

        // startIndex serves as the search cursor; a negative value searches from 0, because
        // String.indexOf treats it as 0.
        while ((startIndex = content.indexOf(keyWord, startIndex)) != -1) {
            builder.setSpan(
                    new ForegroundColorSpan(color),
                    startIndex,
                    startIndex + keyWord.length(),
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

            // Advancing by the keyword length keeps matches from overlapping, the same as in
            // highlightKeywordsFrom.
            startIndex += keyWord.length();
        }

        return builder;
    }


    /**
     * 文字高亮显示
     *
     * @param content 内容
     * @param keyword 关键字
     * @return Spannable
     */
    public static CharSequence highlightWithStyle(String content, String keyword, CharacterStyle characterStyle) {
        // Unlike the other methods, an empty keyword, or one longer than the content, returns an
        // empty string rather than the content.
        if (isNullOrEmpty(content) || isNullOrEmpty(keyword) || content.length() < keyword.length())
            return "";
        SpannableString builder = new SpannableString(content);

        // Only the first occurrence is styled; the caller's single CharacterStyle instance can
        // mark only one range anyway.
        int start = content.indexOf(keyword);
        if (start != -1) {
            builder.setSpan(
                    characterStyle,  // 字体类型
                    start,
                    start + keyword.length(),
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * 判断字符串是否为空
     */
    private static boolean isNullOrEmpty(CharSequence text) {
        // Compares against an empty String with equals, so a non-String CharSequence of length 0
        // is not treated as empty.
        return text == null || ("").equals(text);
    }

    /**
     * 从keyword中提取需要高亮显示的文字内容
     */
    public static Set<String> extractHighlightWords(String keyword) {
        // A null keyword throws NullPointerException here, so callers must check for null first,
        // as highlightKeywordsFrom does.
        char chars[] = keyword.toCharArray();
        Set<String> fragment = new HashSet<>();
        // start is the index where the current run of Latin letters began, or -1 when no run is
        // open.
        int start = -1;
        char temp;
        for (int i = 0, j = chars.length; i < j; i++) {
            temp = chars[i];
            // 非汉字字符
            if (temp < 0x4e00 || temp > 0x9fa5) {
                //是英文字符，不着急下结论，可能后面还有英文字符
                if ((temp >= 'a' && temp <= 'z') || (temp >= 'A' && temp <= 'Z')) {
                    //记录起点
                    if (start == -1) {
                        start = i;
                    }
                } else {
                    //如果有过起点则记录下来
                    if (start != -1) {
                        fragment.add(keyword.substring(start, i));
                        start = -1;
                    }
                }
            } else {
                // Each Chinese character becomes its own piece; any letter run just before it is
                // closed here.
                fragment.add("" + temp);
                //和英文混在一起了要记录下来
                if (start != -1) {
                    fragment.add(keyword.substring(start, i));
                    start = -1;
                }
            }
        }
        // 结尾的英文字符
        if (start != -1) {
            fragment.add(keyword.substring(start));
        }
        return fragment;
    }

}
