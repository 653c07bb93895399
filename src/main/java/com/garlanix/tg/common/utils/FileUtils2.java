package com.garlanix.tg.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reading whole files and writing streams to files.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * The bytes of the file, or null when it cannot be read.
     */
    public static byte[] readFileBytes(File file) {
        // A directory or a missing file gives null; an empty file gives an empty array.
        if (file == null || !file.isFile()) {
            return null;
        }
        // The whole file is held in memory, so a large file costs its full size.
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
        // The mkdirs result is not checked; if the folders cannot be made, opening the file below
        // throws.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, so the old content is lost even if the copy
        // then fails.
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
            // A failed copy can leave a partly written file behind.
            return false;
        }
    }

    public static boolean writeStreamToPath(String path, InputStream in) {
        return path != null && writeStreamToFile(new File(path), in);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at end of stream; each pass writes the n bytes read, at most 8192.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
