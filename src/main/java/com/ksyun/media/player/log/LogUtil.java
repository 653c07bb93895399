/*
 * Static wrappers around android.util.Log for the error, info, warn, debug and verbose levels,
 * each with plain, with-cause and format variants. Error, stack-trace and info output is gated by
 * static final flags derived from LogConfig.enabled. Warn, debug and verbose calls ignore that
 * switch. Format variants build the message with String.format under Locale.US, so digits and
 * decimal separators do not change with the device locale.
 */
package com.ksyun.media.player.log;

import android.util.Log;

import java.util.Locale;

public class LogUtil
{
    /**
     * Each flag is LogConfig.enabled ANDed with a literal, so setting LogConfig.enabled to false
     * silences every gated method, and replacing one trailing true with false silences just that
     * variant.
     */
    public static final boolean errorEnabled = LogConfig.enabled && true;
    public static final boolean errorWithCauseEnabled = LogConfig.enabled && true;
    public static final boolean errorFormatEnabled = LogConfig.enabled && true;
    public static final boolean stackTraceEnabled = LogConfig.enabled && true;

    /**
     * This one flag gates all three info methods, while the error side has a separate flag for
     * each variant.
     */
    public static final boolean infoEnabled = LogConfig.enabled && true;

    public static void error(String tag, String msg)
    {
        if (errorEnabled)
            Log.e(tag, msg);
    }

    public static void errorWithCause(String tag, String msg, Throwable tr)
    {
        if (errorWithCauseEnabled)
            Log.e(tag, msg, tr);
    }

    public static void errorFormat(String tag, String msgFormat, Object... args)
    {
        if (errorFormatEnabled)
            Log.e(tag, String.format(Locale.US, msgFormat, args));
    }

    public static void printStackTrace(Throwable tr)
    {
        // Prints to System.err through Throwable.printStackTrace, not through android.util.Log,
        // and tr must be non-null.
        if (stackTraceEnabled)
            tr.printStackTrace();
    }

    public static void info(String tag, String msg)
    {
        if (infoEnabled)
            Log.i(tag, msg);
    }

    public static void infoWithCause(String tag, String msg, Throwable tr)
    {
        if (infoEnabled)
            Log.i(tag, msg, tr);
    }

    public static void infoFormat(String tag, String msgFormat, Object... args)
    {
        if (infoEnabled)
            Log.i(tag, String.format(Locale.US, msgFormat, args));
    }

    /**
     * Goes only one level down the cause chain: for A caused by B caused by C it prints B's trace,
     * which still lists C as its cause, and it prints tr itself when tr has no cause.
     */
    public static void printRootCause(Throwable tr)
    {
        if (stackTraceEnabled)
        {
            Throwable rootCause = tr.getCause();
            if (rootCause != null)
            {
                printStackTrace(rootCause);
            }
            else
            {
                printStackTrace(tr);
            }
        }
    }

    /**
     * From here on no method checks a flag, so warn, debug and verbose output always reaches Log.
     */
    public static void warn(String tag, String msg)
    {
        Log.w(tag, msg);
    }

    public static void warnWithCause(String tag, String msg, Throwable tr)
    {
        Log.w(tag, msg, tr);
    }

    public static void warnFormat(String tag, String msgFormat, Object... args)
    {
        Log.w(tag, String.format(Locale.US, msgFormat, args));
    }

    public static void debug(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    public static void debugWithCause(String tag, String msg, Throwable tr)
    {
        Log.d(tag, msg, tr);
    }

    public static void debugFormat(String tag, String msgFormat, Object... args)
    {
        Log.d(tag, String.format(Locale.US, msgFormat, args));
    }

    public static void verbose(String tag, String msg)
    {
        Log.v(tag, msg);
    }

    public static void verboseWithCause(String tag, String msg, Throwable tr)
    {
        Log.v(tag, msg, tr);
    }

    public static void verboseFormat(String tag, String msgFormat, Object... args)
    {
        Log.v(tag, String.format(Locale.US, msgFormat, args));
    }
}
