/*
 * Static helpers for text checks, null-to-empty conversion, masking, amount and price formatting,
 * and phone, password and URL checks. Many public methods are aliases that forward to one
 * implementation. For example, isEmptyString forwards to isEmpty, the to-string family to toStr,
 * and the price-span family to priceText, so a behavior change belongs in the target method. Null
 * input is mostly mapped to "" or false instead of throwing.
 */
package com.garlanix.tg.parent.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * String checks and formatting used across the screens, with the older string helpers of the IM
 * and contact screens.
 */
public class StringUtils {

    /**
     * Compiled once. It matches exactly 11 digits with a leading 1: 13812345678 matches and
     * 1381234567 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * The lookaheads require at least one letter and one digit anywhere, and the length is 8 to 16
     * of any characters. So abc12345 matches and abcdefgh does not.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,16}$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String object2String(Object obj) {
        return toStr(obj);
    }

    /** The upper-case first letter of a pinyin string, or "#" when it does not start with a letter. */
    public static String getFirstChar(String pinyin) {
        // Both null and empty text give #.
        if (isEmpty(pinyin)) {
            return "#";
        }
        // Only ASCII A to Z count, so a Chinese character or a digit in first place gives #.
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** True when the text is longer than maxLength. */
    public static boolean verifyLenth(String str, int maxLength) {
        // Null text is never too long.
        return str != null && str.length() > maxLength;
    }

    /** MD5 hex of the text, used as a cache key. */
    public static String encode(String str) {
        return Md5Utils.md5(str);
    }

    /** The last path segment of a URL without query and extension (at least 3 characters). */
    public static String getFileName(String url) {
        // A null url is treated as empty text, which ends up as "file".
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // lastIndexOf returns -1 when there is no slash, so adding 1 keeps the whole name.
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name.length() >= 3 ? name : "file" + name;
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmptyString(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** Empty, or only whitespace. */
    public static boolean isBlank(CharSequence str) {
        // trim only removes characters up to the space code point, so text made of full-width
        // spaces is not blank.
        return str == null || str.toString().trim().isEmpty();
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Two nulls count as equal, and text is compared by content, not by CharSequence type.
        return TextUtils.equals(a, b);
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /** The object's text, or "" for null. */
    public static String toStr(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static String objToString(Object obj) {
        return toStr(obj);
    }

    public static String toStringValue(Object obj) {
        return toStr(obj);
    }

    public static String toStringSafe(Object obj) {
        return toStr(obj);
    }

    public static String valueOf(Object obj) {
        return toStr(obj);
    }

    /**
     * Keeps the first start and last end characters and replaces the rest with maskChar, e.g.
     * 13812345678 with (3, 4, "*") gives 138****5678. Too short a text is returned as it is.
     */
    public static String mask(String str, int start, int end, String maskChar) {
        if (str == null) {
            return "";
        }
        // When start + end reaches the length, there is nothing to mask: "1234" with (3, 4) comes
        // back unchanged.
        if (str.length() <= start + end) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, start));
        // One maskChar is appended per hidden character, so a multi-character maskChar makes the
        // result longer.
        for (int i = start; i < str.length() - end; i++) {
            sb.append(maskChar);
        }
        return sb.append(str.substring(str.length() - end)).toString();
    }

    /** The change-binding question for a (masked) phone number already bound to another WeChat. */
    public static String format(String maskedPhone) {
        return "该手机号" + toStr(maskedPhone) + "已绑定其他微信，是否解除并绑定当前微信？";
    }

    public static String buildChangeBindTip(String maskedPhone) {
        return format(maskedPhone);
    }

    /** A decimal amount without trailing zeros, e.g. "10.00" gives "10" and "8.50" gives "8.5". */
    public static String formatAmount(String amount) {
        // Null or whitespace-only text gives "".
        if (isBlank(amount)) {
            return "";
        }
        try {
            // toPlainString avoids exponent form: "100" strips to 1E+2 but still prints as 100.
            // Text that is not a number is returned as given, untrimmed.
            return new BigDecimal(amount.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatDiscount(String discount) {
        return formatAmount(discount);
    }

    /**
     * A price such as "¥12.50" with the integer digits at bigSp and the currency sign and the
     * decimals at smallSp.
     */
    public static CharSequence priceText(String price, int bigSp, int smallSp) {
        String text = toStr(price);
        SpannableString span = new SpannableString(text);
        int start = 0;
        // Skips leading non-digits such as the currency sign. For ¥12.50, start is 1 and end is 3,
        // so 12 is large while ¥ and .50 stay small.
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        int end = text.indexOf('.', start);
        if (end < 0) {
            end = text.length();
        }
        // The true flag makes both sizes density-independent pixels.
        span.setSpan(new AbsoluteSizeSpan(smallSp, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Text with no digits gives start >= end, so the whole text stays at the small size.
        if (start < end) {
            span.setSpan(new AbsoluteSizeSpan(bigSp, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence formatPriceText(String price, int bigSp, int smallSp) {
        return priceText(price, bigSp, smallSp);
    }

    public static CharSequence createSizedSpan(String price, int bigSp, int smallSp) {
        return priceText(price, bigSp, smallSp);
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    /** 8 to 16 characters with at least one letter and one digit. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** An address without a scheme is taken as http. */
    public static String formatUrl(String url) {
        if (isEmpty(url) || url.contains("://")) {
            return url;
        }
        return "http://" + url;
    }
}
