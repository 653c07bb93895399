// Stand-in for UMeng share (com.umeng.socialize): share-core is not served, and sharing goes through
// the WeChat/QQ/Weibo apps, which are not installed here. A shared WeChat mini-program card.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        mText = webpageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
