// Stand-in for Alibaba Baichuan trade SDK (com.baichuan.nb_trade.AlibcTrade), not on Maven Central.
// There is no Taobao trade service here: opening a page fails and the callback is told so.
package com.baichuan.nb_trade;

import android.app.Activity;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static final int ERROR_NOT_AVAILABLE = -1;

    public static int openByUrl(Activity activity, String url, AlibcShowParams showParams,
                                AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                                AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_AVAILABLE, "Taobao trade service is not available");
        }
        return ERROR_NOT_AVAILABLE;
    }
}
