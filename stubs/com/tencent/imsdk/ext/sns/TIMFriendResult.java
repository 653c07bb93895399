package com.tencent.imsdk.ext.sns;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): result for one user of a friend operation. */
public class TIMFriendResult {
    private final String identifier;
    private final long resultCode;

    public TIMFriendResult(String identifier, long resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public String getIdentifer() {
        return identifier;
    }

    /** 0 done. */
    public long getResultCode() {
        return resultCode;
    }
}
