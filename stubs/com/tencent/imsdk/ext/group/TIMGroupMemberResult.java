package com.tencent.imsdk.ext.group;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): result for one member of a member operation. */
public class TIMGroupMemberResult {
    private final String user;
    private final long result;

    public TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    public String getUser() {
        return user;
    }

    /** 1 done, 0 failed. */
    public long getResult() {
        return result;
    }
}
