package com.tencent.imsdk.ext.group;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): a cached group with the user's own role. */
public class TIMGroupCacheInfo {
    private final TIMGroupDetailInfo groupInfo;
    private final TIMGroupBasicSelfInfo selfInfo;

    public TIMGroupCacheInfo(TIMGroupDetailInfo groupInfo, TIMGroupBasicSelfInfo selfInfo) {
        this.groupInfo = groupInfo;
        this.selfInfo = selfInfo;
    }

    public TIMGroupDetailInfo getGroupInfo() {
        return groupInfo;
    }

    public TIMGroupBasicSelfInfo getSelfInfo() {
        return selfInfo;
    }
}
