/*
 * Shows a web page inside the fragment and lets that page's JavaScript start social shares.
 * netInstance stores a relative path in the arguments, and initEventAndData joins it to the app
 * base URL, loads it, and registers ShareJsInterface under the name "jsInterface". Page scripts
 * then call one method per channel with the link to share. Every channel that actually shares
 * reports back through the single shareListener, which turns the outcome into a short toast.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;
import com.garlanix.tg.parent.storage.AppSettings;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class RecommendFragment extends SimpleFragment {

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * The fragment must be built here, because initEventAndData reads the "url" argument and
     * getArguments() would be null on an instance created without it.
     */
    public static RecommendFragment netInstance(String url) {
        Bundle data = new Bundle();
        data.putString("url", url);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initEventAndData() {
        // Plain string concatenation with no separator added: a base ending in a slash plus
        // "invite" loads base + "invite", while a base without the slash runs straight into the
        // path.
        mWebView.loadUrl(AppSettings.getAppUrl() + getArguments().getString("url"));
        // The name "jsInterface" is the global object page scripts use, for example
        // jsInterface.QQShare(link), so renaming it breaks the page's calls.
        mWebView.addJavascriptInterface(new ShareJsInterface(getActivity()), "jsInterface");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void load() {

    }


    /**
     * Inner, non-static class, so each share method can use the fragment's getString and
     * getActivity and the WebView passed to JsBridge.
     */
    class ShareJsInterface extends JsBridge {

        public ShareJsInterface(Activity mActivity) {
            super(mActivity, mWebView);
        }

        /**
         * Shares the link to the WeChat Moments channel as a web card; the title and the
         * description both use the share_text resource, and the thumbnail is loaded from the
         * share_pic_url resource.
         */
        @JavascriptInterface
        public void FriendsCircleShare(String shareUrl) {
            //朋友圈
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(getString(R.string.share_text));//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)//回调监听器
                    .share();
        }

        /**
         * SMS cannot carry a web card, so the link is appended directly after share_text in one
         * text message with no space in between.
         */
        @JavascriptInterface
        public void MessageShare(String shareUrl) {
            //短信
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.SMS)
                    .withText(getString(R.string.share_text) + shareUrl)
                    .setCallback(shareListener)//回调监听器
                    .share();
        }

        /**
         * Same web card as the Moments share except that the title is a fixed literal rather than
         * the share_text resource.
         */
        @JavascriptInterface
         public void QQShare(String shareUrl) {
            //qq
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle("示例应用");//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)//回调监听器
                    .share();
        }

        /**
         * No share is started here, so shareListener never fires for this channel and the user
         * only sees the toast.
         */
        @JavascriptInterface
         public void WeiBoShare(String shareUrl) {
           //微博
            ToastHelper.showToast("暂不支持微博分享，请尝试其他分享方式");
        }

        /**
         * WeChat chat share; the builder calls are ordered differently from the other channels,
         * but all of them run before share(), so the result is the same web card.
         */
        @JavascriptInterface
        public void WeiXinShare(String shareUrl) {
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle("示例应用");//标题
            web.setThumb(new UMImage(getActivity(), getString(R.string.share_pic_url)));  //缩略图
            web.setDescription(getString(R.string.share_text));//描述
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
        }

        /**
         * One listener shared by all channels that share. onStart does nothing, and each other
         * outcome shows a short toast; the platform argument is ignored, so the messages never
         * name the channel.
         */
        private  UMShareListener shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastHelper.showShortToast("分享成功");
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastHelper.showShortToast("分享失败");
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastHelper.showShortToast("分享已取消");
            }
        };
    }
}
