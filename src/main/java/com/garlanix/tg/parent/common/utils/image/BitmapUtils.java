package com.garlanix.tg.parent.common.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class BitmapUtils {

    /** Folder for photos taken with the camera. */
    public static final String CAMERAPATH = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";

    /** The file path behind a file:// or content:// URI, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column. A provider without that column or without a row
        // gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
