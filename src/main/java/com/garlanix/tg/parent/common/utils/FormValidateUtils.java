/*
 * Checks whether a string is exactly eleven digits starting with 1, using one shared precompiled
 * pattern.
 */
package com.garlanix.tg.parent.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormValidateUtils {

    private static Pattern pattern = Pattern.compile("^[1][0-9]{10}$");

    public static boolean isMobileNum(String str) {
        Matcher m = pattern.matcher(str);
        return m.matches();
    }
}
