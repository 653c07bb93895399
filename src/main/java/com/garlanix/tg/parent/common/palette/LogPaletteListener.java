/*
 * Fallback listener that only writes palette outcomes to the error log under the tag Palette.
 */
package com.garlanix.tg.parent.common.palette;

import android.util.Log;

public class LogPaletteListener implements IPaletteListener {

    private static final String TAG = "Palette";

    @Override
    public void success(String filePath) {
        // The file path is not logged, only a fixed success line.
        Log.e(TAG, "palette success");
    }

    @Override
    public void onFailure(String message) {
        Log.e(TAG, "palette failure:" + message);
    }
}
