// Stand-in for UMeng share (com.umeng.socialize): share-core is not served, and sharing goes through
// the WeChat/QQ/Weibo apps, which are not installed here. A shared web link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        mText = url;
    }
}
