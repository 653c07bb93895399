/*
 * In-memory user profile cache backed by TIMFriendshipManager's profile lookup. fetchUserProfile
 * requests one sender at a time, stores the first returned profile under the sender id and reports
 * it to the callback. pendingRequests stops a second fetch for the same sender from starting while
 * one is in flight.
 */
package com.garlanix.tg.im.provider.impl;

import com.garlanix.tg.im.provider.IUserProfileCallback;
import com.garlanix.tg.im.provider.IUserProfileProvider;
import com.garlanix.tg.im.provider.UserProfileInfo;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultUserProfileProvider implements IUserProfileProvider {

    /**
     * Filled by saveUserProfile and by successful fetches; read by getUserProfile.
     */
    private Map<String, UserProfileInfo> profiles = new HashMap<>();
    /**
     * Senders with a fetch in flight; an entry is removed on both success and error.
     */
    private Set<String> pendingRequests = new HashSet<>();

    @Override
    public void saveUserProfile(String sender, UserProfileInfo userInfo) {
        profiles.put(sender, userInfo);
    }

    @Override
    public void fetchUserProfile(String sender, IUserProfileCallback callback) {
        // A duplicate request returns at once and its callback is never invoked; only the first
        // request's callback hears the result.
        if (pendingRequests.contains(sender)) {
            return;
        }
        pendingRequests.add(sender);
        List<String> identifiers = new ArrayList<>();
        identifiers.add(sender);
        TIMFriendshipManager.getInstance()
                .getUsersProfile(identifiers, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        pendingRequests.remove(sender);
                        // An empty result or a null callback caches nothing and calls no one.
                        if (timUserProfiles != null && timUserProfiles.size() > 0 && callback != null) {
                            UserProfileInfo userProfileInfo = new UserProfileInfo();
                            TIMUserProfile timUserProfile = timUserProfiles.get(0);
                            userProfileInfo.setIdentifier(timUserProfile.getIdentifier());
                            userProfileInfo.setAvatar(timUserProfile.getFaceUrl());
                            userProfileInfo.setRemark(timUserProfile.getNickName());
                            userProfileInfo.setNickName(timUserProfile.getNickName());
                            // Cached before the callback runs, so the callback can already read
                            // the profile through getUserProfile.
                            profiles.put(sender, userProfileInfo);
                            callback.onSuccess(sender, userProfileInfo);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        pendingRequests.remove(sender);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    @Override
    public void clear() {
        // Empties only the cache; pendingRequests is left as it is.
        profiles.clear();
    }

    @Override
    public UserProfileInfo getUserProfile(String sender) {
        return profiles.get(sender);
    }
}
