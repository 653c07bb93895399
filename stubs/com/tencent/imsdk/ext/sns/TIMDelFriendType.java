package com.tencent.imsdk.ext.sns;

/** Stand-in for Tencent IM SDK (TIM v3 ext API). */
public enum TIMDelFriendType {
    TIM_FRIEND_DEL_SINGLE, TIM_FRIEND_DEL_BOTH
}
