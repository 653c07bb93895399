/*
 * Caches user profiles by sender id and fetches missing ones, reporting results through an
 * IUserProfileCallback.
 */
package com.garlanix.tg.im.provider;

/**
 * 用户信息提供类
 */

public interface IUserProfileProvider {



    void saveUserProfile(String sender, UserProfileInfo userInfo);

    void fetchUserProfile(String sender, IUserProfileCallback callback);


    void clear();

    UserProfileInfo getUserProfile(String sender);
}
