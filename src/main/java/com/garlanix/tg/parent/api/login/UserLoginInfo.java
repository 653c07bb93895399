/*
 * Holds what a login or bind call returns: numeric and string user ids, the session token name and
 * value, a refresh token, community and third-party ids, school, binding flags, phone and the
 * nested profile. Every field here can only be read. getName is the one derived value and reaches
 * into the nested profile.
 */
package com.garlanix.tg.parent.api.login;

import java.io.Serializable;

/**
 * 登录信息（登录、绑定接口返回，缓存于 CacheManager）
 */
public class UserLoginInfo implements Serializable {

    /**
     * A primitive, so a missing id reads as 0; userId below is a separate string field.
     */
    private int id;  // 用户id
    private String userId;
    private String ssoName;  // 令牌名
    private String ssoValue;  // 令牌
    private String refreshToken;  // 续签用
    private String wpUserId;  // 社区用户id
    private int tgSchoolId;  // 学校id
    private String schoolName;
    private String platformUserId;  // 第三方平台用户id
    private boolean new_reg_user;  // 是否新注册用户
    private int bindingStatus;  // 1 绑定手机号，2 直接登录
    private int changeBindingStatus;  // 1 需要换绑
    private String phone;
    private UserInfo userInfo;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getSsoName() {
        return ssoName;
    }

    public String getSsoValue() {
        return ssoValue;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getWpUserId() {
        return wpUserId;
    }

    public int getTgSchoolId() {
        return tgSchoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public boolean isNew_reg_user() {
        return new_reg_user;
    }

    public int getBindingStatus() {
        return bindingStatus;
    }

    public int getChangeBindingStatus() {
        return changeBindingStatus;
    }

    public String getPhone() {
        return phone;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The user's name, from the user info. */
    public String getName() {
        // Returns null instead of throwing when the response carried no profile.
        return userInfo == null ? null : userInfo.getName();
    }
}
