/*
 * Reports whether a URL contains any entry of the adBlockUrl string array resource.
 */
package com.garlanix.tg.parent.common.widget.webview;

import android.content.Context;

import com.garlanix.tg.parent.R;

/**
 * 广告检测器
 */
public class AdBlockChecker {
    /**
     * 检验当前url是否为广告请求
     */
    public static boolean isAdUrl(Context context, String url) {
        String adUrlLib[] = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String ad : adUrlLib) {
            // A substring match anywhere in the URL; the loop stops at the first hit.
            if (url.contains(ad)) {
                return true;
            }
        }
        return false;
    }
}
