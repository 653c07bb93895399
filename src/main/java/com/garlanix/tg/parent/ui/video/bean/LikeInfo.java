package com.garlanix.tg.parent.ui.video.bean;

/**
 * Body of a video like request: who likes it.
 */
public class LikeInfo {
    /**
     * Both fields start as 0 and null; set them before the request is sent.
     */
    private int userId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
