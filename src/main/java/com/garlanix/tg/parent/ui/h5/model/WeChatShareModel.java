package com.garlanix.tg.parent.ui.h5.model;

/**
 * What a web page asks to share to WeChat (bridge wechatShare): shareType 1 link, 2 image,
 * 3 mini-program, 4 text; wechatType 2 Moments, otherwise a chat.
 */
public class WeChatShareModel {
    /**
     * Values the page leaves out stay 0 or null. A missing wechatType is 0, which means a chat.
     */
    private int shareType;
    private int wechatType;
    private String url;
    private String title;
    private String content;
    private String thumb;
    private String shareImg;
    private String link;
    private String userName;
    private String path;

    public int getShareType() {
        return shareType;
    }

    public int getWechatType() {
        return wechatType;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getLink() {
        return link;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
