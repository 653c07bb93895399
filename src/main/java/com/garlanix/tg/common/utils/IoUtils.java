package com.garlanix.tg.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams without caring about the outcome.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Closes the stream; null is allowed and an error while closing is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Same as closeQuietly.
     */
    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
