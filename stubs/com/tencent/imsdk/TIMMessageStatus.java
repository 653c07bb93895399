package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API). */
public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
