/*
 * Holds an SDK app id and an init hook that takes a Context.
 */
package com.garlanix.tg.parent.sdk;

import android.content.Context;

public class SdkConfig {
    private static final String APP_ID = "YOUR_APP_ID";

    public static void init(Context context) {
    }
}
