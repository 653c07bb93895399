/*
 * Plain holder of one user's avatar, nickname, remark and identifier.
 */
package com.garlanix.tg.im.provider;

import android.text.TextUtils;

public class UserProfileInfo {

    private String avatar;
    private String nickName;
    private String remark;
    private String identifier;
    
    public String getAvatar() {
        return avatar;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Uses the remark unless it is null or empty, and falls back to the nickname otherwise; a
     * remark "" with nickname "n" gives "n", and a remark "r" gives "r".
     */
    public String getDisplayName(){
        return TextUtils.isEmpty(remark)? nickName:remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
