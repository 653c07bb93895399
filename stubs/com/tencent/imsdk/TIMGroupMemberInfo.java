package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): a group member. */
public class TIMGroupMemberInfo {
    private String user;
    private String nameCard = "";
    private TIMGroupMemberRoleType role = TIMGroupMemberRoleType.Normal;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public TIMGroupMemberInfo(String user, String nameCard, TIMGroupMemberRoleType role) {
        this.user = user;
        this.nameCard = nameCard;
        this.role = role;
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return nameCard;
    }

    public TIMGroupMemberRoleType getRole() {
        return role;
    }

    public void setRoleType(TIMGroupMemberRoleType role) {
        this.role = role;
    }
}
