package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): member roles with the SDK's values. */
public enum TIMGroupMemberRoleType {
    NotMember(0), Normal(200), Admin(300), Owner(400);

    private final long value;

    TIMGroupMemberRoleType(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
