/*
 * Holds the user's own profile as the server returns it: name, chat nickname, avatar, gender,
 * birthday and signature. Gender and birthday are boxed, so either can be null when it is absent.
 */
package com.garlanix.tg.parent.api.mine;

import java.io.Serializable;

/**
 * 我的资料（/user/getUserInfoV2）
 */
public class MyInfo implements Serializable {

    private String name;
    private String imNickName;  // 昵称
    private String imgUrl;  // 头像
    private Integer gender;
    private Long birthday;  // 毫秒
    private String userSignature;  // 签名

    public String getName() {
        return name;
    }

    public String getImNickName() {
        return imNickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getGender() {
        return gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getUserSignature() {
        return userSignature;
    }
}
