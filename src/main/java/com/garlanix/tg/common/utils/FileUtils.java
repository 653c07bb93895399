package com.garlanix.tg.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * File checks and copies by path.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * True when the path names an existing file.
     */
    public static boolean isFileExists(String path) {
        // Directories and an empty path give false.
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /**
     * Copies the file at srcPath to destPath (its folders are made); false when the source is
     * missing or the copy fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        if (!isFileExists(srcPath) || destPath == null) {
            return false;
        }
        // The source is closed here because writeStreamToPath leaves the stream open.
        try (FileInputStream in = new FileInputStream(srcPath)) {
            return FileUtils2.writeStreamToPath(destPath, in);
        } catch (IOException e) {
            // Also covers a source that disappears between the check and the open.
            return false;
        }
    }
}
