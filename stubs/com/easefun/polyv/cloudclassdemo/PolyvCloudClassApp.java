// Stand-in for the Polyv cloud-class demo module's application setup (com.easefun.polyv, not
// served; a live-video service): records that the SDK was set up for this context.
package com.easefun.polyv.cloudclassdemo;

import android.content.Context;

public class PolyvCloudClassApp {

    private static Context sContext;

    public static void initPolyv(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }
}
