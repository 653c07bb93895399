/*
 * Logs to logcat, and once init has set a folder, also appends error and warning lines to a daily
 * file there. Before init, write returns at once and only logcat gets the message. init and write
 * are synchronized on the class, so lines from several threads do not interleave and the folder
 * does not change during a write.
 */
package com.garlanix.tg.parent.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logcat logging; once init has a folder, errors and warnings are also appended to
 * log/yyyy-MM-dd.log there.
 */
public class LogUtils2 {

    /**
     * null until init; read by write to decide whether a file line is written.
     */
    private static File logDir;

    public static synchronized void init(String dirPath) {
        logDir = new File(dirPath, "log");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into "null", since Log.d rejects a null message.
        Log.d("LogUtils2", String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        write("W", tag, msg);
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        // Locale.US keeps the file name in ASCII digits whatever the device language; the name
        // changes at local midnight, because SimpleDateFormat uses the default time zone.
        File file = new File(logDir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed file write ends in a logcat warning and does not reach the caller.
            Log.w("LogUtils2", "log file not written: " + e.getMessage());
        }
    }
}
