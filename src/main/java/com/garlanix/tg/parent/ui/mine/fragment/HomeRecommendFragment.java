/*
 * Hosts a web page in a CommonWebView and lets its script start social shares or in-app page
 * jumps, with both gated behind login. Script calls on ShareJsInterface record the pending action
 * in mCurrentRequest, plus the target media or URL, and then isLogin either lets the action
 * proceed or opens LoginActivity for a result. A share needs a ShareCode: the first share asks the
 * presenter for one, getShareCodeSucceed caches it and replays the stored media through share, and
 * later shares reuse the cached link. onActivityResult resumes the recorded action after login, so
 * the pending fields must be set before isLogin runs.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.share.ShareCode;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.mine.contract.ShareContract;
import com.garlanix.tg.parent.ui.mine.presenter.SharePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享链接
 */
public class HomeRecommendFragment extends MVPFragment<SharePresenter> implements ShareContract.View {

    private static final int REQUEST_LOGIN = 1;
    /**
     * Values stored in mCurrentRequest, telling onActivityResult whether a web jump or a share was
     * waiting on login.
     */
    private static final int REQUEST_JUMP_WEB = 1;
    private static final int REQUEST_JUMP_SHARE = 2;

    /**
     * The url argument is loaded exactly as given by initEventAndData, with no app base URL
     * prefix.
     */
    public static HomeRecommendFragment netInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * Null until the presenter first returns a code; share fetches it while null, then reuses the
     * cached link for every later share in this fragment.
     */
    private ShareCode mShareCode;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment; postJump
     * uses it to leave the script bridge thread.
     */
    private Handler mUIHandler = new Handler();
    /**
     * Pending action state: the bridge writes these fields, and getShareCodeSucceed and
     * onActivityResult read them back.
     */
    private SHARE_MEDIA mCurrentShareMedia;
    private int mCurrentRequest;
    private String mCurrentRequestUrl;

    /**
     * 友盟的操作回调
     */
    private UMShareListener shareListener = new UMShareListener() {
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
            // The same toasts show for every platform, because the platform argument is not
            // checked.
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

    @Override
    public void initEventAndData() {
        // Reads the argument stored by netInstance; the bridge is registered under "jsInterface",
        // the name the page script calls it by.
        mWebView.loadUrl(getArguments().getString("url"));
        mWebView.addJavascriptInterface(new ShareJsInterface(getActivity()), "jsInterface");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void load() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectHomeRecommendFragment(this);
    }

    /**
     * On failure nothing is stored, so mShareCode stays null and the next share fetches again. On
     * success the media saved by share or the bridge is replayed.
     */
    @Override
    public void getShareCodeSucceed(boolean isSucceed, ShareCode shareCode) {
        if (isSucceed) {
            mShareCode = shareCode;
            share(mCurrentShareMedia);
        }
    }

    /**
     * With no cached code it starts a fetch and records the media for getShareCodeSucceed to
     * replay. With a code, it rejects an empty link and routes to one of four senders. Any media
     * other than SMS, WEIXIN, WEIXIN_CIRCLE or QQ does nothing.
     */
    private void share(SHARE_MEDIA shareMedia) {
        // Stops here when no media is pending.
        if (shareMedia == null) return;
        if (mShareCode == null) {
            mPresenter.getShareCode();
            mCurrentShareMedia = shareMedia;
        } else {
            if (TextUtils.isEmpty(mShareCode.getShareLink())) {
                showToast("无效的分享链接");
                return;
            }
            if (shareMedia == SHARE_MEDIA.SMS) {
                doShareBySMS(mShareCode.getShareLink());
            } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                doShareByWeChat(mShareCode.getShareLink());
            } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                doShareByWeChatCircle(mShareCode.getShareLink());
            } else if (shareMedia == SHARE_MEDIA.QQ) {
                doShareByQQ(mShareCode.getShareLink());
            }
        }
    }

    /**
     * WeChat gets a web card: the link, a fixed title, a thumbnail from the share_pic_url string
     * and share_text as the description.
     */
    private void doShareByWeChat(String shareLink) {
        UMWeb  web =  new UMWeb(shareLink);
        web.setTitle("今托管");//标题
        web.setThumb(new UMImage(this.getActivity(),getString(R.string.share_pic_url)));  //缩略图
        web.setDescription(getString(R.string.share_text));//描述
        new ShareAction(this.getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).withMedia(web).share();
    }

    /**
     * Same card as the WeChat share, except share_text serves as both title and description.
     */
    private void doShareByWeChatCircle(String shareLink) {
        UMWeb  web =  new UMWeb(shareLink);
        web.setTitle(getString(R.string.share_text));//标题
        web.setThumb(new UMImage(this.getActivity(),getString(R.string.share_pic_url)));  //缩略图
        web.setDescription(getString(R.string.share_text));//描述
        new ShareAction(this.getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web).setCallback(shareListener).share();
    }

    /**
     * SMS gets plain text: share_text with the link appended directly, and no separator added
     * here.
     */
    private void doShareBySMS(String shareLink) {
        new ShareAction(this.getActivity()).setPlatform(SHARE_MEDIA.SMS)
                .withText(getString(R.string.share_text) + shareLink).setCallback(shareListener).share();
    }

    /**
     * QQ gets the same card fields as the WeChat share.
     */
    private void doShareByQQ(String shareLink) {
        UMWeb  web =  new UMWeb(shareLink);
        web.setTitle("今托管");//标题
        web.setThumb(new UMImage(getActivity(),getString(R.string.share_pic_url)));  //缩略图
        web.setDescription(getString(R.string.share_text));//描述
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web).setCallback(shareListener).share();
    }

    /**
     * Each share method stores REQUEST_JUMP_SHARE and its media before calling isLogin, so that
     * when login is needed, onActivityResult can fetch the code and getShareCodeSucceed can replay
     * that media.
     */
    class ShareJsInterface extends JsBridge {
        public ShareJsInterface(Activity mActivity) {
            super(mActivity, mWebView);
        }

        @JavascriptInterface
        public void WeiXinShare(String url) {
            mCurrentRequest = REQUEST_JUMP_SHARE;
            mCurrentShareMedia = SHARE_MEDIA.WEIXIN;
            if (isLogin()) {
                share(mCurrentShareMedia);
            }
        }
        /**
         * No pending state is changed; only a toast is shown.
         */
        @JavascriptInterface
        public void WeiBoShare(String url) {
            ToastHelper.showToast("暂不支持微博分享，请尝试其他分享方式");
        }
        @JavascriptInterface
        public void FriendsCircleShare(String url) {
            mCurrentRequest = REQUEST_JUMP_SHARE;
            mCurrentShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
            if (isLogin()) {
                share(mCurrentShareMedia);
            }
        }
        @JavascriptInterface
        public void QQShare(String url) {
            mCurrentRequest = REQUEST_JUMP_SHARE;
            mCurrentShareMedia = SHARE_MEDIA.QQ;
            if (isLogin()) {
                share(mCurrentShareMedia);
            }
        }
        @JavascriptInterface
        public void MessageShare(String url) {
            mCurrentRequest = REQUEST_JUMP_SHARE;
            mCurrentShareMedia = SHARE_MEDIA.SMS;
            if (isLogin()) {
                share(mCurrentShareMedia);
            }
        }
        /**
         * Goes through postJump, because bridge methods are called on a thread other than the one
         * that owns the WebView.
         */
        @JavascriptInterface
        public void jump(String link) {
            postJump(link);
        }
    }

    /**
     * Records the jump as pending and loads it at once if logged in; otherwise onActivityResult
     * loads mCurrentRequestUrl after login succeeds.
     */
    private void postJump(final String url) {
        mUIHandler.post(() -> {
                mCurrentRequest = REQUEST_JUMP_WEB;
                mCurrentRequestUrl = url;
                if (isLogin()) {
                    mWebView.loadUrl(wrapperUrl(url));
                }
        });
    }

    /**
     * Logged in means the login manager holds login info. When it holds none, this starts the
     * login screen as a side effect and returns false, so callers simply skip their action.
     */
    private boolean isLogin(){
        boolean isLogin= UserLoginManager.getInstance().getLoginInfo()!=null;
        if (!isLogin) {
            doLogin();
        }
        return isLogin;
    }

    private void doLogin(){
        // The same constant goes into the intent and the request code that onActivityResult
        // checks.
        startActivityForResult(LoginActivity.getIntent(mActivity,REQUEST_LOGIN),REQUEST_LOGIN);
    }

    /**
     * Prefixes a relative path with the app base URL: "/a/b" has neither scheme nor host, so it
     * becomes base + "/a/b". Empty input returns an empty string.
     */
    private String wrapperUrl(String url){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())&&TextUtils.isEmpty(uri.getHost())){
                //没有scheme头，相对路径
                return (AppSettings.getAppUrl() + url);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Acts only when both request and result codes equal REQUEST_LOGIN, so the login screen must
     * return that value as its result. A pending share refetches the code, and getShareCodeSucceed
     * then replays mCurrentShareMedia. A pending jump reloads the stored URL.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == REQUEST_LOGIN) {
            if (mCurrentRequest == REQUEST_JUMP_SHARE) {
                mPresenter.getShareCode();
            }else if (mCurrentRequest == REQUEST_JUMP_WEB) {
                // An empty stored URL means there is nothing to load.
                if (TextUtils.isEmpty(mCurrentRequestUrl)) return;
                mWebView.loadUrl(wrapperUrl(mCurrentRequestUrl));
            }
        }
    }

}
