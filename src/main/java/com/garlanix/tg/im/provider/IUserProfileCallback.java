package com.garlanix.tg.im.provider;

/**
 * Callers that fetch user profiles asynchronously get the result through this callback.
 */
public interface IUserProfileCallback {


    /**
     * 用户信息
     * @param sender  发送方
     * @param timUserProfile  用户信息
     */
    void onSuccess(String sender, UserProfileInfo timUserProfile);

    /**
     * 加载用户信息失败
     */
    void onError(int errorCode, String msg);
}
