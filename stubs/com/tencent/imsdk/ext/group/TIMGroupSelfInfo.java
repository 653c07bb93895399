package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberRoleType;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): the logged-in user's role and name in a group. */
public class TIMGroupSelfInfo extends TIMGroupBasicSelfInfo {
    private final String nameCard;

    public TIMGroupSelfInfo(TIMGroupMemberRoleType role, String nameCard) {
        super(role);
        this.nameCard = nameCard;
    }

    public String getNameCard() {
        return nameCard;
    }
}
