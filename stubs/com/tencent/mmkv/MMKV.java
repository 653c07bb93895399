// Stand-in for Tencent MMKV (com.tencent:mmkv): the real one needs libmmkv.so, which does not load
// on a desktop JVM. Same API for the members the app calls; values are kept in memory per process.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static String rootDir;
    private static MMKV defaultInstance;

    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    /** Null until initialize has run, like the real SDK. */
    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            return null;
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    private synchronized <T> T read(String key, T defaultValue) {
        @SuppressWarnings("unchecked")
        T value = (T) values.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Always true here; the real MMKV returns false when a write fails. An array is kept as
     * passed, so later changes to it show in decodeBytes.
     */
    private synchronized boolean write(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, boolean value) { return write(key, value); }
    public boolean encode(String key, int value) { return write(key, value); }
    public boolean encode(String key, long value) { return write(key, value); }
    public boolean encode(String key, float value) { return write(key, value); }
    public boolean encode(String key, double value) { return write(key, value); }
    public boolean encode(String key, String value) { return write(key, value); }
    public boolean encode(String key, byte[] value) { return write(key, value); }
    public boolean encode(String key, Set<String> value) { return write(key, value); }
    public boolean encode(String key, Parcelable value) { return write(key, value); }

    public boolean decodeBool(String key, boolean defaultValue) { return read(key, defaultValue); }
    // MMKV keeps int and long alike as varints: either is read back as the other (a long as its int value)
    public int decodeInt(String key, int defaultValue) { return this.<Number>read(key, defaultValue).intValue(); }
    public long decodeLong(String key, long defaultValue) { return this.<Number>read(key, defaultValue).longValue(); }
    public float decodeFloat(String key, float defaultValue) { return read(key, defaultValue); }
    public double decodeDouble(String key, double defaultValue) { return read(key, defaultValue); }
    public String decodeString(String key, String defaultValue) { return read(key, defaultValue); }
    public byte[] decodeBytes(String key) { return read(key, null); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return read(key, defaultValue); }
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) { return tClass.cast(read(key, null)); }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
    }

    public synchronized void clearAll() {
        values.clear();
    }
}
