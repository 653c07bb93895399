/*
 * Reads whole files into byte arrays and copies input streams into files, creating missing parent
 * folders. copyFile, writeStreamToPath and writeStreamToFile all end in writeFile, which streams
 * through the private copy loop. The boolean variants turn an IOException into false, and the byte
 * readers turn it into null. Streams that callers pass in are never closed here; streams opened
 * here are closed by try-with-resources.
 */
package com.garlanix.tg.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File checks and copies by path; reading whole files and writing streams to files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * True when the path names an existing file.
     */
    public static boolean isFileExists(String path) {
        // isFile() is false for directories and missing paths, so a folder path gives false.
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /**
     * Copies the file at srcPath to destPath (its folders are made); false when the source is
     * missing or the copy fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        // The source is checked before anything is opened, so a missing source returns false
        // without creating destPath's folders.
        if (!isFileExists(srcPath) || destPath == null) {
            return false;
        }
        try (FileInputStream in = new FileInputStream(srcPath)) {
            // writeStreamToPath reports a failed write as false. The catch only handles failures
            // in opening or closing the source.
            return writeStreamToPath(destPath, in);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The bytes of the file, or null when it cannot be read.
     */
    public static byte[] readFileBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        // The whole file is buffered in memory, so a large file costs its full size in heap.
        try (FileInputStream in = new FileInputStream(file); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readFileBytes(String path) {
        return path == null ? null : readFileBytes(new File(path));
    }

    /**
     * Writes the stream to the file (replacing it, making its folders); the stream is not closed.
     */
    public static void writeFile(File file, InputStream in) throws IOException {
        File parent = file.getParentFile();
        // The mkdirs result is not checked. If the folder cannot be made, the FileOutputStream
        // below throws FileNotFoundException, which is an IOException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file first, so a copy that fails partway leaves a
        // partly written file.
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
    }

    public static void writeStream(File file, InputStream in) throws IOException {
        writeFile(file, in);
    }

    /**
     * As writeFile; false instead of an exception when writing fails.
     */
    public static boolean writeStreamToFile(File file, InputStream in) {
        if (file == null || in == null) {
            return false;
        }
        try {
            writeFile(file, in);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeStreamToPath(String path, InputStream in) {
        return path != null && writeStreamToFile(new File(path), in);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
