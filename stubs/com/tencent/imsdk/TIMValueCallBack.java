package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): result of a call with a value. */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
