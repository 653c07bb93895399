// Stand-in for Alibaba Baichuan trade SDK (not on Maven Central). There is no Taobao trade service
// here, so asyncInit reports failure to its callback.
package com.baichuan.nb_trade.core;

import android.app.Application;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public class AlibcTradeSDK {
    public static final int ERROR_NOT_AVAILABLE = -1;

    /**
     * Fails before returning and ignores its arguments; the real SDK initialises in the
     * background.
     */
    public static void asyncInit(Application application, Map<String, String> params, AlibcTradeInitCallback callback) {
        callback.onFailure(ERROR_NOT_AVAILABLE, "Alibc trade service is not available");
    }
}
