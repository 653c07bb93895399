package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): connection state. */
public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
