/*
 * Builds broadcast action strings by putting the app's package name directly in front of a fixed
 * suffix, with no separator, so "com.example" plus "im.delete" gives "com.exampleim.delete".
 */
package com.garlanix.tg.im.action;

import android.content.Context;

public class ImActions {
    private ImActions() {
    }

    public static String buildAction(Context context, String action) {
        return context.getPackageName() + action;
    }

    // 获取删除聊天的广播ACTION
    public static String getDeleteAction(Context context) {
        return buildAction(context, "im.delete");
    }

    // 获取进入聊天界面的广播ACTION
    public static String getEnterAction(Context context) {
        return buildAction(context, "im.enter");
    }
}
