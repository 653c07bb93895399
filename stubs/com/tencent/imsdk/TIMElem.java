package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): one part of a message. */
public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
