/*
 * Builds a UMImage from the web address with the SCALE compress style and starts a ShareAction
 * aimed only at the WeChat chat platform. Results come back through the listener. Success, error
 * and cancel each show their own toast, and start shows nothing. The same activity serves as
 * context for both the image and the share action.
 */
package com.garlanix.tg.parent.ui.h5.utils;

import android.app.Activity;

import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Sends a web image to a WeChat friend through the share SDK and tells the user the outcome.
 */
public class ShareUtils {

    public static void shareNetImage(Activity activity, String imageUrl) {
        UMImage image = new UMImage(activity, imageUrl);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastHelper.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // String concatenation prints "null" here when the throwable has no
                        // message.
                        ToastHelper.showToast("分享失败：" + t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastHelper.showToast("分享已取消");
                    }
                })
                .share();
    }
}
