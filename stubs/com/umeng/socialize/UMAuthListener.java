// Stand-in for UMeng share (com.umeng.socialize): share-core is not served, and sharing goes through
// the WeChat/QQ/Weibo apps, which are not installed here. The result listener of a platform sign-in.
package com.umeng.socialize;

import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
