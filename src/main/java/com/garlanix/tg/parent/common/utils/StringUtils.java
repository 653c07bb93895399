package com.garlanix.tg.parent.common.utils;

import java.util.regex.Pattern;

/**
 * Older string helpers of the IM and contact screens.
 */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence str) {
        return StringUtils2.isEmpty(str);
    }

    public static String object2String(Object obj) {
        return StringUtils2.toStr(obj);
    }

    /** The upper-case first letter of a pinyin string, or "#" when it does not start with a letter. */
    public static String getFirstChar(String pinyin) {
        if (isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        // Only ASCII A to Z pass. A digit, a symbol or a Chinese first character gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** True when the text is longer than maxLength. */
    public static boolean verifyLenth(String str, int maxLength) {
        // True means over the limit; null gives false.
        return str != null && str.length() > maxLength;
    }

    /** MD5 hex of the text, used as a cache key. */
    public static String encode(String str) {
        return Md5Utils.md5(str);
    }

    /** The last path segment of a URL without query and extension (at least 3 characters). */
    public static String getFileName(String url) {
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // lastIndexOf gives -1 when there is no slash, so the +1 keeps the whole name.
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot, such as ".png", whole.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // Short names get a "file" prefix: "a.jpg" gives "filea", and an empty name gives "file".
        return name.length() >= 3 ? name : "file" + name;
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
