/*
 * Reports whether text contains a percent escape.
 */
package com.pelratro.soft.httplibrary.util;

import java.util.regex.Pattern;

public class UrlEncodingUtils {

    /**
     * Matches %2F or %2f, but not a lone % or %zz.
     */
    private static final Pattern ENCODED = Pattern.compile("%[0-9a-fA-F]{2}");

    /**
     * 文本中含有 %XX 形式的转义时视为已 URL 编码
     */
    public static boolean isEncoded(String str) {
        return str != null && ENCODED.matcher(str).find();
    }
}
