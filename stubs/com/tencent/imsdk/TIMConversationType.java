package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API). */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
