// Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibcprotocol.callback.AlibcTradeCallback),
// not on Maven Central: result of opening a Taobao page.
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onFailure(int code, String msg);

    void onSuccess(int showType, Object tradeResult);
}
