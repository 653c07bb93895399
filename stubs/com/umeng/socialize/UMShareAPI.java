// Stand-in for UMeng share (com.umeng.socialize): share-core is not served, and sharing goes through
// the WeChat/QQ/Weibo apps, which are not installed here. Sign-in through a platform reports that its app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";

    /** The last share that was started, for checks. */
    public static volatile ShareAction lastShare;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Always false in this stub; the real API checks whether the platform's app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, 0, new Throwable(NOT_INSTALLED));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
