/*
 * Turns Timber and network logging on only for debuggable builds, read from the application flags.
 */
package com.garlanix.tg.parent.common.base.config;

import android.content.Context;

import com.pelratro.soft.httplibrary.util.LogUtils2;

import timber.log.Timber;

/**
 * 应用配置：调试包输出日志（Timber 与网络日志），正式包关闭
 */
public class AppConfig {

    public static void init(Context context) {
        boolean debug = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The treeCount check keeps repeated init calls from planting a second tree, which would
        // log each line twice.
        if (debug && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        LogUtils2.setEnabled(debug);
    }
}
