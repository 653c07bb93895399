// Stand-in for Alibaba Baichuan trade SDK (not on Maven Central): init callback.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
