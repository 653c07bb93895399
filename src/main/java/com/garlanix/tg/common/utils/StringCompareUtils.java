package com.garlanix.tg.common.utils;

/**
 * Null-safe string comparison.
 */
public final class StringCompareUtils {

    private StringCompareUtils() {
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isEqual(String a, String b) {
        // Case-sensitive: "a" and "A" differ; null equals only null.
        return a == null ? b == null : a.equals(b);
    }
}
