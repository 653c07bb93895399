package com.garlanix.tg.parent.common.utils;

/**
 * Rates a password: 1 weak (shorter than 8, not both letters and digits, or three characters in a
 * row that repeat or run on, like "aaa" or "123"), 3 strong (also another kind of character), else 2.
 */
public final class PasswordUtils {

    private PasswordUtils() {
    }

    public static int checkStrength(String password) {
        if (password == null || password.length() < 8) {
            return 1;
        }
        // Character.isLetter counts any script's letters, so Chinese characters count as letters.
        boolean letter = false, digit = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLetter(c)) {
                letter = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else {
                other = true;
            }
            if (i >= 2) {
                // Equal steps of -1, 0 or 1 mark a run: "abc", "cba" and "aaa" return 1 at once,
                // before letters and digits are checked.
                int d1 = c - password.charAt(i - 1);
                int d2 = password.charAt(i - 1) - password.charAt(i - 2);
                if (d1 == d2 && Math.abs(d1) <= 1) {
                    return 1;
                }
            }
        }
        if (!letter || !digit) {
            return 1;
        }
        return other ? 3 : 2;
    }
}
