package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): result of a call without a value. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
