// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// the kit's entry point, keeping the application context and the IM SDK's app id.
package com.tencent.qcloud.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

public class TUIKit {
    private static Context appContext;

    public static void init(Context context, int sdkAppId) {
        appContext = context.getApplicationContext();
        TIMManager.getInstance().init(appContext, sdkAppId);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
