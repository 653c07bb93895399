// Stand-in for the Tencent X5 entry point (com.tencent.smtt.sdk.QbSdk), not served; its file reader
// is part of the native X5 core, which does not load here. openFileReader reports that no reader is
// installed (-1) and tells the callback so; closeFileReader has nothing to close.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;

public class QbSdk {

    public static int openFileReader(Context context, String filePath, HashMap<String, String> extraParams,
                                     ValueCallback<String> callback) {
        if (callback != null) {
            callback.onReceiveValue("x5 file reader not installed");
        }
        return -1;
    }

    public static void closeFileReader(Context context) {
    }
}
