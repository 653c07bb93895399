/*
 * Profiles and friends come from the ImServer backend, not the IM cloud, and each result goes to
 * its callback through TIMManager.post.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.tencent.imsdk.friendship.TIMFriend;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): profiles and the friend list from the IM service. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * forceUpdate is ignored in this stub, whereas the SDK uses it to choose between a server
     * fetch and its local cache.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        getUsersProfile(identifiers, cb);
    }

    public void getUsersProfile(List<String> identifiers, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        if (!ImServer.get().reachable() || TIMManager.getInstance().getLoginUser().isEmpty()) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        final List<TIMUserProfile> out = profiles(identifiers);
        TIMManager.post(() -> cb.onSuccess(out));
    }

    static List<TIMUserProfile> profiles(List<String> identifiers) {
        List<TIMUserProfile> out = new ArrayList<>();
        String me = TIMManager.getInstance().getLoginUser();
        List<JsonObject> friends = me.isEmpty() ? new ArrayList<>() : ImServer.get().friends(me);
        for (JsonObject p : ImServer.get().profiles(identifiers)) {
            String id = p.get("identifier").getAsString(), remark = "";
            for (JsonObject f : friends) {
                if (id.equals(f.get("friend").getAsString()) && f.has("remark")) remark = f.get("remark").getAsString();
            }
            out.add(new TIMUserProfile(id, p.get("nickName").getAsString(), p.get("faceUrl").getAsString(), remark));
        }
        return out;
    }

    /** The logged-in user's friends with their profiles. */
    public static List<TIMUserProfile> friendProfiles() {
        String me = TIMManager.getInstance().getLoginUser();
        List<String> ids = new ArrayList<>();
        for (JsonObject f : ImServer.get().friends(me)) ids.add(f.get("friend").getAsString());
        return profiles(ids);
    }

    public void getFriendList(final TIMValueCallBack<List<TIMFriend>> cb) {
        if (!ImServer.get().reachable() || TIMManager.getInstance().getLoginUser().isEmpty()) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        final List<TIMFriend> out = new ArrayList<>();
        for (TIMUserProfile p : friendProfiles()) out.add(new TIMFriend(p));
        TIMManager.post(() -> cb.onSuccess(out));
    }
}
