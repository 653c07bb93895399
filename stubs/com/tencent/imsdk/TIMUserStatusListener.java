package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): the login was taken over or expired. */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
