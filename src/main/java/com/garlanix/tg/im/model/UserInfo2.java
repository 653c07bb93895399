package com.garlanix.tg.im.model;

/**
 * A contact's profile as the IM user page shows it: name, avatar, remark, signature and whether the
 * user is blacklisted (hidden).
 */
public class UserInfo2 {
    private String avatar;
    private boolean hidden;
    private String nickName;
    private String signature;
    private String remark;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** Blacklisted users are hidden from each other. */
    public boolean isBlack() {
        // The same flag that setHidden sets.
        return hidden;
    }

    public String getName() {
        // The nickname only; the remark is read through getRemarkName.
        return nickName;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    /** The avatar shown until the IM profile is looked up. */
    public String getDefaultAvatar() {
        // Returns the same value as getAvatarUrl.
        return avatar;
    }

    public String getRemarkName() {
        return remark;
    }

    public String getRemarkInfo() {
        // Returns the signature set through setSignature.
        return signature;
    }
}
