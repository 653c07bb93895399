/*
 * Persists the measured splash height in CacheManager and copies an InputStream into a file.
 * getSplashHeight falls back to 0 whenever the cached value cannot be read, and callers take 0 to
 * mean no usable height yet.
 */
package com.garlanix.tg.parent.ui.splash.utils;

import com.garlanix.tg.parent.storage.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    private static final String ORG_SPLASH = "org_splash";

    private static final String ORG_SPLASH_HEIGHT = "org_splash_height";

    public final static int BUFFER_SIZE = 8192;

    public static int getSplashHeight() {
        try {
            // If nothing has been stored, unboxing a null Integer into the int return throws, and
            // the catch turns that into 0.
            return CacheManager.getInstance().get(ORG_SPLASH_HEIGHT, Integer.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void saveSplashHeight(int height) {
        CacheManager.getInstance().put(ORG_SPLASH_HEIGHT, height);
    }

    /**
     * Creates missing parent directories and replaces any existing file, then copies the stream in
     * BUFFER_SIZE chunks and closes both streams. A null file returns at once without reading or
     * closing in.
     */
    public static void writeFile(final InputStream in, final File file) throws IOException {
        if (file == null) {
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        final byte[] buffer = new byte[BUFFER_SIZE];
        int len;

        // read returns -1 only at end of stream; only len bytes are written each time, so a short
        // final read, such as 100 of 8192, writes no stale buffer bytes.
        while ((len = in.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
        }

        fos.flush();
        fos.close();
        in.close();
    }
}
