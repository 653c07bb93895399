package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberRoleType;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): the logged-in user's role in a group. */
public class TIMGroupBasicSelfInfo {
    private final TIMGroupMemberRoleType role;

    public TIMGroupBasicSelfInfo(TIMGroupMemberRoleType role) {
        this.role = role;
    }

    public TIMGroupMemberRoleType getRole() {
        return role;
    }
}
