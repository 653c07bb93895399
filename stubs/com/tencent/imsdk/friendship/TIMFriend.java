package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

/** Stand-in for Tencent IM SDK (TIM v4 API): one friend with its remark. */
public class TIMFriend {
    private final TIMUserProfile profile;

    public TIMFriend(TIMUserProfile profile) {
        this.profile = profile;
    }

    public String getIdentifier() {
        return profile.getIdentifier();
    }

    public String getRemark() {
        return profile.getRemark();
    }

    public TIMUserProfile getTimUserProfile() {
        return profile;
    }
}
