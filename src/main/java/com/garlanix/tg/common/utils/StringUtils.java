package com.garlanix.tg.common.utils;

/**
 * String checks of the shared common module: emptiness and null-safe equality.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when the text is null or has no characters.
     */
    public static boolean isEmpty(CharSequence str) {
        // Whitespace counts as content, so " " is not empty.
        return str == null || str.length() == 0;
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isEqual(String a, String b) {
        // Delegates so both classes compare the same way.
        return StringCompareUtils.isEqual(a, b);
    }
}
