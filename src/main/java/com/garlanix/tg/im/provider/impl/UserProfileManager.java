/*
 * Central access to user profiles. It holds a replaceable IUserProfileProvider, which starts as
 * DefaultUserProfileProvider, and a list of listeners. fetchUserProfile hands the provider one
 * callback that repeats each success or error to every registered listener. syncFriendList fills
 * the provider's cache from the friend list, so later getUserProfile calls can answer without a
 * fetch.
 */
package com.garlanix.tg.im.provider.impl;

import com.garlanix.tg.im.provider.IUserProfileCallback;
import com.garlanix.tg.im.provider.IUserProfileProvider;
import com.garlanix.tg.im.provider.UserProfileInfo;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

/**
 *  获取用户信息
 */

public class UserProfileManager {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile UserProfileManager instance;
    private static final String TAG = "e";
    private IUserProfileProvider profileProvider;


    /**
     * Listeners told of every fetch result, whoever started the fetch.
     */
    private List<IUserProfileCallback> callbacks;

    private UserProfileManager() {
        profileProvider = new DefaultUserProfileProvider();
        callbacks = new ArrayList<>();
    }


    public static UserProfileManager getInstance() {
        if (instance == null) {
            synchronized (UserProfileManager.class) {
                if (instance == null) {
                    instance = new UserProfileManager();
                }
            }
        }
        return instance;
    }



    /**
     * Both notify methods call the listeners in registration order, on the thread that runs the
     * provider's callback.
     */
    private void notifyError(int errorCode, String msg) {
        for (IUserProfileCallback callback : callbacks) {
            callback.onError(errorCode, msg);
        }
    }

    private void notifySuccess(String sender, UserProfileInfo timUserProfile) {
        for (IUserProfileCallback callback : callbacks) {
            callback.onSuccess(sender, timUserProfile);
        }
    }



    /**
     * Ignores a callback already in the list, judged by equals.
     */
    public void addCallback(IUserProfileCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public UserProfileInfo getUserProfile(String sender) {
        return profileProvider.getUserProfile(sender);
    }

    /**
     * Results go only to listeners registered through addCallback, not to the caller. With the
     * default provider, a fetch for a sender already in flight is dropped.
     */
    public void fetchUserProfile(final String sender) {

        profileProvider.fetchUserProfile(sender, new IUserProfileCallback() {
            @Override
            public void onSuccess(String sender, UserProfileInfo timUserProfile) {
                notifySuccess(sender, timUserProfile);
            }

            @Override
            public void onError(int errorCode, String msg) {
                notifyError(errorCode, msg);
            }
        });
    }

    /**
     * Asynchronous: saves a profile for each friend that has one, keyed by identifier and
     * overwriting cached entries; an empty list or an error changes nothing.
     */
    public void syncFriendList() {
        //获取好友列表
        TIMFriendshipManager.getInstance()
                .getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                    @Override
                    public void onSuccess(List<TIMFriend> timFriends) {
                        if (timFriends == null || timFriends.isEmpty()) {

                            return;
                        }

                        if (profileProvider == null) {
                            return;
                        }
                        for (TIMFriend timFriend : timFriends) {
                            if (timFriend == null) {
                                continue;
                            }
                            if (timFriend.getTimUserProfile() == null) {
                                continue;
                            }

                            UserProfileInfo userProfileInfo = new UserProfileInfo();
                            userProfileInfo.setAvatar(timFriend.getTimUserProfile().getFaceUrl());
                            userProfileInfo.setNickName(timFriend.getTimUserProfile().getNickName());
                            // The remark comes from the friend entry and the nickname and avatar
                            // from its profile, so getDisplayName prefers the friend remark.
                            userProfileInfo.setRemark(timFriend.getRemark());
                            userProfileInfo.setIdentifier(timFriend.getIdentifier());
                            profileProvider.saveUserProfile(timFriend.getIdentifier(), userProfileInfo);

                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /**
     * 清除profile cache
     */
    public void clearProfiles() {
        // Clears only the current provider's cache; listeners stay registered.
        if (profileProvider != null) {
            profileProvider.clear();
        }
    }



    public void saveUserProfile(String sender, UserProfileInfo userProfile) {
        profileProvider.saveUserProfile(sender, userProfile);
    }

    /**
     * Null is ignored. Profiles cached by the old provider are not carried over.
     */
    public void setProfileProvider(IUserProfileProvider profileProvider) {
        if (profileProvider != null) {
            this.profileProvider = profileProvider;
        }


    }

    /**
     * Removes one matching callback; an unknown callback is ignored.
     */
    public void removeCallback(IUserProfileCallback callback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback);
        }
    }
}
