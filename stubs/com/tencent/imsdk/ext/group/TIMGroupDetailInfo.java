package com.tencent.imsdk.ext.group;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): a group's details. */
public class TIMGroupDetailInfo extends TIMGroupBaseInfo {
    private final String owner;
    private final long memberNum;

    public TIMGroupDetailInfo(String groupId, String groupName, String groupType, String faceUrl, String owner, long memberNum) {
        super(groupId, groupName, groupType, faceUrl);
        this.owner = owner;
        this.memberNum = memberNum;
    }

    public String getGroupOwner() {
        return owner;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
