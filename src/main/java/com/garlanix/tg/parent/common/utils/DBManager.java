/*
 * Copies a database file bundled in the app's assets to the app's database path, so it can be
 * opened like any other database. An existing file is never overwritten. A failed copy is logged
 * and the partial file deleted, so the next call tries again.
 */
package com.garlanix.tg.parent.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Places the prebuilt database shipped in the app's assets under the app's databases folder.
 */
public class DBManager {

    private static final String TAG = "DBManager";

    /**
     * Copies assets/dbName to /data/data/packageName/databases/dbName unless that file exists.
     */
    public static void createDBFile(Context context, String packageName, String dbName) {
        // getDatabasePath gives the location where the platform's database APIs look for a
        // database of that name.
        File dbFile = context.getDatabasePath(dbName);
        if (dbFile.exists()) {
            return;
        }
        File dir = dbFile.getParentFile();
        // getDatabasePath does not create the folder, and on a fresh install it may not exist yet;
        // FileOutputStream would then fail.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = context.getAssets().open(dbName);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // packageName is used only in this message; the path itself comes from context.
            Log.w(TAG, "no prebuilt " + dbName + " for " + packageName + ": " + e.getMessage());
            // Removes a half-written file; without this, the exists check above would keep a
            // truncated database from then on.
            dbFile.delete();
        }
    }
}
