/*
 * Builds an Intent that starts another installed app's launcher activity.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 打开已安装应用
 */
public class OpenAppUtils {

    /**
     * 按包名取应用的启动 Intent（带到前台）；未安装时为 null
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is needed when the caller's context is not an activity.
            // RESET_TASK_IF_NEEDED resets that app's existing task when it is brought forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return intent;
    }
}
