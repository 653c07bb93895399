package com.garlanix.tg.parent.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number parsing that never throws (bad or empty text reads as 0) and price formatting with at
 * most two decimals and no trailing zeros.
 */
public class NumberUtils {

    private static String text(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    public static double parseDouble(Object value) {
        try {
            // Trimmed first, so " 12 " parses; null, "" and any other bad text read as 0.
            return Double.parseDouble(text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(Object value) {
        return parseDouble(value);
    }

    public static double parsePrice(Object value) {
        return parseDouble(value);
    }

    public static float toFloat(Object value) {
        return (float) parseDouble(value);
    }

    public static int parseInt(Object value) {
        return parseInt(value, 0);
    }

    /** defaultValue when the text is not a number. */
    public static int parseInt(Object value, int defaultValue) {
        return (int) parseLong(value, defaultValue);
    }

    public static int toInt(Object value) {
        return parseInt(value);
    }

    public static long parseLong(Object value) {
        return parseLong(value, 0);
    }

    public static long parseLong(Object value, long defaultValue) {
        String text = text(value);
        try {
            // Whole numbers go through Long.parseLong so they keep every digit, even beyond double
            // precision.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                // Decimal text falls back here and is cut toward zero: "3.7" gives 3 and "-3.7"
                // gives -3.
                return (long) Double.parseDouble(text);
            } catch (NumberFormatException notNumber) {
                return defaultValue;
            }
        }
    }

    public static long toLong(Object value) {
        return parseLong(value);
    }

    public static long parseNumber(Object value) {
        return parseLong(value);
    }

    /** At most two decimals, trailing zeros dropped: 12.50 gives "12.5", 3.00 gives "3". */
    public static String format(Object value) {
        // Rounds half up to two places before dropping zeros: 2.345 gives "2.35". toPlainString
        // prints 100 as "100", not "1E+2".
        return BigDecimal.valueOf(parseDouble(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String formatPrice(Object value) {
        return format(value);
    }

    public static String formatNumber(Object value) {
        return format(value);
    }

    public static String formatAmount(Object value) {
        return format(value);
    }

    public static String formatFloat(Object value) {
        return format(value);
    }

    public static String formatDecimal(Object value) {
        return format(value);
    }

    public static double add(double a, double b) {
        // BigDecimal.valueOf uses each double's shortest decimal text, so 0.1 + 0.2 gives 0.3
        // rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** A count in units of ten thousand with one decimal, e.g. "12345" gives "1.2". */
    public static String formatTenThousand(Object count) {
        // DOWN truncates, so 19999 gives "1.9", not "2". toPlainString prints 100000 as "10", not
        // "1E+1".
        return BigDecimal.valueOf(parseDouble(count)).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    public static String toTenThousand(Object count) {
        return formatTenThousand(count);
    }

    /** The height that keeps the ratio ratioHeight:ratioWidth at the given width. */
    public static int calcHeight(int width, int ratioHeight, int ratioWidth) {
        // Integer division truncates: width 100 at 9:16 gives 900 / 16 = 56.
        return ratioWidth == 0 ? 0 : width * ratioHeight / ratioWidth;
    }

    /** part as a whole percentage of total (0 when total is 0). */
    public static int getPercent(long part, long total) {
        // Truncates: 2 of 3 gives 66. A negative total also gives 0.
        return total <= 0 ? 0 : (int) (part * 100 / total);
    }

    public static int getProgress(long part, long total) {
        return getPercent(part, total);
    }
}
