// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// JSON text to bean with Gson; null when the text is not JSON of that bean.
package com.tencent.qcloud.uikit.common.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T gson2Bean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
