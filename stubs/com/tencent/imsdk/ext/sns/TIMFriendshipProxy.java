package com.tencent.imsdk.ext.sns;

import java.util.ArrayList;
import java.util.List;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): the friend list read at once. */
public class TIMFriendshipProxy {
    private static final TIMFriendshipProxy INSTANCE = new TIMFriendshipProxy();

    public static TIMFriendshipProxy getInstance() {
        return INSTANCE;
    }

    public List<TIMUserProfile> getFriends() {
        if (!ImServer.get().reachable() || TIMManager.getInstance().getLoginUser().isEmpty()) return new ArrayList<>();
        return TIMFriendshipManager.friendProfiles();
    }
}
