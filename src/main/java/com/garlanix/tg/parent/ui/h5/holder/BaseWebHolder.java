/*
 * Bridges a WebView page to native features. A script interface object takes calls from page
 * JavaScript and turns them into sharing, file and image downloads, payment and route jumps,
 * permission prompts, title bar styling, and data replies such as cookies, tokens and device info.
 * The WebView invokes interface methods on its own background thread. Methods that touch views
 * therefore either post a Message to mHandler, whose callback dispatches on msg.what to the
 * private helpers, or use runOnUiThread. Share settings sent by the page become WebPageConfig
 * objects, kept in mPageConfig under getCurrentUrl() and in mWebPageConfig, which the share paths
 * read later. Download and permission outcomes go back to the page side as EventBus events
 * (WebEvent, DownProgressBean) rather than as return values.
 */
package com.garlanix.tg.parent.ui.h5.holder;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.common.utils.IoUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.garlanix.tg.parent.common.oauth.WeChatOauthManager;
import com.garlanix.tg.parent.common.palette.IPaletteListener;
import com.garlanix.tg.parent.common.palette.PaletteManager;
import com.garlanix.tg.parent.common.permissions.Permissions;
import com.garlanix.tg.parent.common.permissions.PermissionsHelper;
import com.garlanix.tg.parent.common.social.CommonShareDialog;
import com.garlanix.tg.parent.common.social.SocialType;
import com.garlanix.tg.parent.common.social.SocialShareItem;
import com.garlanix.tg.parent.common.upload.VideoSelectUtil;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.common.utils.h5download.H5DownloadUtil;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.video.activity.VideoPlayActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.commonUI.model.ShareModel;
import com.garlanix.tg.parent.ui.h5.BankABCPayMoneyActivity;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.h5.model.AnswerBean;
import com.garlanix.tg.parent.ui.h5.model.ClipboardBean;
import com.garlanix.tg.parent.ui.h5.model.DownPdfBean;
import com.garlanix.tg.parent.ui.h5.model.DownProgressBean;
import com.garlanix.tg.parent.ui.h5.model.DownloadFileBean;
import com.garlanix.tg.parent.ui.h5.model.PhoneInfoBean;
import com.garlanix.tg.parent.ui.h5.model.ShareInfoBean;
import com.garlanix.tg.parent.ui.h5.model.WeChatShareModel;
import com.garlanix.tg.parent.ui.h5.model.WebCallNativeEvent;
import com.garlanix.tg.parent.ui.h5.model.WebEvent;
import com.garlanix.tg.parent.ui.h5.model.WebGoBackEvent;
import com.garlanix.tg.parent.ui.h5.model.WebPageConfig;
import com.garlanix.tg.parent.ui.h5.model.WebPageShare;
import com.garlanix.tg.parent.ui.h5.utils.BrowserUtils;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.utils.DataUtil;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.newstore.bean.FindTabBean;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.ui.splash.SplashActivity;
import com.garlanix.tg.parent.utils.TaobaoUtils;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.pelratro.soft.httplibrary.HttpLibrary;
import com.pelratro.soft.httplibrary.cookie.WebViewCookieManager;
import com.pelratro.soft.httplibrary.http.client.HttpClientManager;
import com.pelratro.soft.httplibrary.util.DeviceUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.device.AppPrefs;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class BaseWebHolder {

    /**
     * Message codes for mHandler. Each script method that needs UI work posts one of these as
     * msg.what, and the handler callback near the end of the class runs the matching helper. The
     * values must stay distinct because the switch keys on them alone.
     */
    protected static final int MSG_TYPE_INIT_CONFIG = 1;//设置Title信息
    protected static final int MSG_TYPE_UPDATE_BAR = 2;//设置Title颜色
    protected static final int MSG_TYPE_ERROR_MSG = 3;//显示错误信息
    protected static final int MSG_TYPE_SHARE_TARGET = 4;//分享到平台
    protected static final int MSG_TYPE_SHARE_BOARD = 5;//显示分享板
    protected static final int MSG_TYPE_DOWNLOAD_IMAGE = 6;//下载图片
    protected static final int MSG_TYPE_WEI_XIN_SHARE = 7;//微信分享
    protected static final int MSG_TYPE_SHARE_BOARD_ANSWER = 8;//显示新分享板
    protected static final int MSG_TYPE_DOWN_PDF = 9;//下载pdf
    protected static final int MSG_TYPE_STORAGE_PERMISSION = 10;//存储权限
    protected static final int MSG_TYPE_DOWNLOAD_FILE = 11;//下載


    /**
     * Request code that getImage passes to startActivityForResult for a gallery pick. The host
     * activity's onActivityResult has to test for this value to receive the selection.
     */
    protected static final int PHOTO_CHOICE = 0x03;

    /**
     * Read by the host to decide whether the hardware back key is handled natively.
     * needControlBackButton and backImmediately in the script interface change the flag.
     */
    public boolean isNeedHandleBackButton() {
        return isNeedHandleBackButton;
    }

    /**
     * Starts true. It becomes false only when script calls needControlBackButton with ifNeed equal
     * to "1". It returns to true on any other value, on a missing key, or on backImmediately.
     */
    protected boolean isNeedHandleBackButton = true;

    protected BaseActivity mActivity;
    protected Fragment mFragment;
    /**
     * Chooses how ABCPayChannel launches the payment screen. A value of 0 starts it from
     * mFragment. Any other value, including the default -1 left by the activity-only constructor,
     * starts it from mActivity.
     */
    protected int mTag = -1;//TAG = 0 表示fragment 1表示Activity
    protected TextView mTvTitle, mTvMenu;
    protected MaiDianType mMaiDianType;

    /**
     * Config most recently adopted for sharing. It is replaced whenever the current URL has an
     * entry in mPageConfig, and it serves as the fallback when that entry is absent, so a share
     * can still use the last config the page sent.
     */
    private WebPageConfig mWebPageConfig;
    /**
     * Last task payload received by initBrowseTask, and null until that call. showShareBoards
     * reads it for the answer tracking call when a share item is clicked.
     */
    private AnswerBean bean;

    protected LoadingDialog mLoadingDialog;
    /**
     * Parsed from the JSON of initShareIconItem or showActionMenu. It supplies the share dialog
     * title when no config is known, and the base URL that gets a task id appended.
     */
    private ShareInfoBean shareInfoBean;

    /**
     * Activity-only constructor: looks up the title bar views in contentView and reads the
     * MaiDianType extra from the launching intent, leaving mFragment null and mTag at -1. Java
     * runs field initializers such as mHandler, mShareListener and mPageConfig before this body,
     * so they exist once construction finishes.
     */
    public BaseWebHolder(BaseActivity activity, View contentView) {
        mActivity = activity;
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvMenu = (TextView) contentView.findViewById(R.id.tv_menu);
        mIvShareBlack = (ImageView) contentView.findViewById(R.id.mIvShareBlack);
        mContainer = (LinearLayout) contentView.findViewById(R.id.ll_browser_container);
        mBrowserBar = (LinearLayout) contentView.findViewById(R.id.ll_browser_bar);
        mMaiDianType = (MaiDianType) mActivity.getIntent().getSerializableExtra("MaiDianType");
    }

    protected ImageView mIvShareBlack;

    /**
     * Fragment-hosted constructor. It does the same view lookups and also keeps the fragment and
     * tag that ABCPayChannel uses. It does not read the MaiDianType extra, so mMaiDianType stays
     * null on this path.
     */
    public BaseWebHolder(BaseActivity activity, Fragment fragment, int tag, View contentView) {
        mActivity = activity;
        mFragment = fragment;
        mTag = tag;
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvMenu = (TextView) contentView.findViewById(R.id.tv_menu);
        mIvShareBlack = (ImageView) contentView.findViewById(R.id.mIvShareBlack);
        mContainer = (LinearLayout) contentView.findViewById(R.id.ll_browser_container);
        mBrowserBar = (LinearLayout) contentView.findViewById(R.id.ll_browser_bar);
    }

    protected LinearLayout mContainer;
    protected LinearLayout mBrowserBar;


    class WebJsInterface {

        /**
         * Restores native back handling first, then posts WebGoBackEvent. Whatever subscribes to
         * that event performs the actual navigation.
         */
        @JavascriptInterface
        public void backImmediately() {
            //点击页面返回按钮立即返回
            isNeedHandleBackButton=true;
            EventBus.getDefault().post(new WebGoBackEvent());
        }

        /**
         * Passes the platform name unchanged to share() through MSG_TYPE_SHARE_TARGET, so the
         * config lookup and the share both run on the handler's thread.
         */
        @JavascriptInterface
        public void share(String sharePlatform) {
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_SHARE_TARGET;
            msg.obj = sharePlatform;
            mHandler.sendMessage(msg);
        }

        /**
         * Gives out the WebView cookie string for ApiConfig.BASE_URL only when JsBridge.isAppPage
         * accepts the page reported by getCurrentUrl(). Any other page receives the empty string.
         */
        @JavascriptInterface
        public String getCookie(String url) {
            //获取 cookie 应该返回完整的 Cookie 字符串（只给 App 自己的页面）
            return JsBridge.isAppPage(mActivity, BaseWebHolder.this::getCurrentUrl) ? WebViewCookieManager.getInstance().getCookie(ApiConfig.BASE_URL) : "";
        }

        @JavascriptInterface
        public void downloadAndroid(String url) {
            //打开应用商店 跳转到对应应用下载页面
            RouteParseUtils.jump2Market(mActivity, "com.garlanix.tg.ent", url);
        }

        /**
         * First sets the share icon's click listener to open the board with no task (-1), then
         * parses the JSON. An empty menu hides the icon on the UI thread. Otherwise the same JSON,
         * wrapped in a WebPageConfig, is posted as MSG_TYPE_SHARE_BOARD_ANSWER after 500 ms. That
         * message shows the icon, hides the text menu and stores the config.
         */
        @JavascriptInterface
        public void initShareIconItem(String json) {
            //初始化分享面板 点击分享时根据该信息显示分享面板
            Log.d("TAG", "initShareIconItem: " + json);
            mIvShareBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = Message.obtain();
                    msg.what = MSG_TYPE_SHARE_BOARD;
                    msg.obj = -1;
                    mHandler.sendMessage(msg);
                }
            });
            shareInfoBean = new Gson().fromJson(json, ShareInfoBean.class);
            if (shareInfoBean.getMenu().equals("")) {
                mActivity.runOnUiThread(() -> mIvShareBlack.setVisibility(View.GONE));
            } else {
                Message msg = Message.obtain();
                msg.what = MSG_TYPE_SHARE_BOARD_ANSWER;
                msg.obj = new WebPageConfig(json);
                mHandler.sendMessageDelayed(msg, 500);
            }

        }

        /**
         * Opens the share panel with no task attached. The -1 tells showShareBoards not to append
         * a task id to the share URL.
         */
        @JavascriptInterface
        public void showShareBoard() {
            //弹出分享面板
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_SHARE_BOARD;
            msg.obj = -1;
            mHandler.sendMessage(msg);
        }

        /**
         * Dispatches on the payload type. Types 1 and 2 open the share board tagged with the
         * browse task id. Types 5 and 6 share one branch that jumps into MainActivity, carrying
         * the type, task id and jump type. Every other type does nothing. The parsed payload stays
         * in the field bean for later share tracking.
         */
        @JavascriptInterface
        public void initBrowseTask(String json) {
            //初始化微海报 点击分享时根据该信息显示分享面板
            bean = new Gson().fromJson(json, AnswerBean.class);
            Log.d("TAG", "initBrowseTask: " + json);
            switch (bean.getType()) {
                case 1:
                case 2:
                    Message msg = Message.obtain();
                    msg.what = MSG_TYPE_SHARE_BOARD;
                    msg.obj = bean.getBrowseTaskId();
                    mHandler.sendMessage(msg);
                    break;
                case 5:
                    //去参加
                case 6:
                    //去参加
                    ActivityUtils.startActivity(MainActivity.getIntent(mActivity, 1, bean.getType(), bean.getBrowseTaskId(), bean.getJumpType(),0));
                    break;
            }
        }

        /**
         * Acts only when the package is absent, in which case the app store page for it is opened.
         * When it is installed, nothing happens.
         */
        @JavascriptInterface
        public void openDownTaobao() {
            //打开应用商店 跳转到对应应用下载页面
            if (!TaobaoUtils.isAppInstalled(mActivity, "com.taobao.taobao")) {
                //若应用未安装 跳转到应用市场
                TaobaoUtils.openAppStore(mActivity, "com.taobao.taobao");
            }
        }

        @JavascriptInterface
        public void showNewShareBoard() {
            //显示新版分享面板
            Log.d("TAG", "showNewShareBoard: ");
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_SHARE_BOARD;
            msg.obj = -1;
            mHandler.sendMessage(msg);
        }

        /**
         * Returns the stored SSO value only when three checks pass: JsBridge.isAppPage accepts the
         * page, the app-URL cookie is non-empty, and it contains one of the two user cookie keys.
         * Otherwise the reply is the empty string, which script must read as no token.
         */
        @JavascriptInterface
        public String getNativeToken() {
            //微海报使用 返回后端token（用于去参加），只给 App 自己的页面
            String cookie = WebViewCookieManager.getInstance().getCookie(AppSettings.getAppUrl());
            if (JsBridge.isAppPage(mActivity, BaseWebHolder.this::getCurrentUrl) && !StringUtils.isEmpty(cookie) && (cookie.contains("jtg_sso_user=") || cookie.contains("jtg_com_user="))) {
                Log.e(RefreshTokenUtils.instance.getTag(), "返回前端h5-token");
                return UserLoginManager.getInstance().getSsoValue();
            } else {
                Log.e(RefreshTokenUtils.instance.getTag(), "返回前端h5-token:空串");
                return "";
            }
        }

        /**
         * bgColor and color are required strings; a missing key throws JSONException, which is
         * only logged. isSetTitleBarColor is optional and defaults to "1". The three values travel
         * in that order as a String array to updateTitleBar, after a 500 ms delay.
         */
        @JavascriptInterface
        public void titleSet(String json) {
            Log.d("holder", "titleSet");
            try {
                JSONObject js = new JSONObject(json);
                String bgColor = (String) js.get("bgColor");
                String color = (String) js.get("color");
                String statusBarTextFlag = "1";
                if (js.has("isSetTitleBarColor")) {
                    statusBarTextFlag = (String) js.get("isSetTitleBarColor");
                }
                Message msg = Message.obtain();
                msg.what = MSG_TYPE_UPDATE_BAR;
                msg.obj = new String[]{bgColor, color, statusBarTextFlag};
                mHandler.sendMessageDelayed(msg, 500);
            } catch (JSONException e) {
                LogUtils2.error("Web", e.toString());
            }
        }

        /**
         * Parses the payload into DownPdfBean and forwards it through the handler to downloadPdf,
         * which converts it into an ordinary file download.
         */
        @JavascriptInterface
        public void openPDFDownLoad(String json) {
            //微海报 下载pdf
            Log.d("TAG", "openPDFDownLoad: " + json);

            DownPdfBean downPdfBean = new Gson().fromJson(json, DownPdfBean.class);
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_DOWN_PDF;
            msg.obj = downPdfBean;
            mHandler.sendMessage(msg);
        }

        /**
         * Goes through the handler because downloadImage may create a permission dialog, and that
         * has to happen on the UI thread.
         */
        @JavascriptInterface
        public void downloadImage(String imgUrl) {
            //下载图片
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_DOWNLOAD_IMAGE;
            msg.obj = imgUrl;
            mHandler.sendMessage(msg);
        }

        /**
         * Builds the WeChatShareModel on the script thread. weChatShare then picks the platform
         * and media type on the handler's thread.
         */
        @JavascriptInterface
        public void wechatShare(String json) {
            //微信分享
            Message msg = new Message();
            msg.what = MSG_TYPE_WEI_XIN_SHARE;
            WeChatShareModel model = new Gson().fromJson(json, WeChatShareModel.class);
            msg.obj = model;
            mHandler.sendMessage(msg);
        }

        /**
         * The argument is the content id that findDownloadFile looks up. A chooser opens only when
         * a record exists and its local file is still on disk. In every other case the method just
         * logs, and script receives no feedback.
         */
        @JavascriptInterface
        public void sendFile(String json) {
            //发送文件

            DownloadFileBean bean = findDownloadFile(json);
            if (bean != null) {
                if (!StringUtils.isEmpty(bean.getLocalFileUrl()) && FileUtils.isFileExists(bean.getLocalFileUrl())) {
                    File shareFile = new File(bean.getLocalFileUrl());
                    // Receiving apps are given a FileProvider content URI rather than a raw file
                    // path. The authority string has to match the provider declared in the app
                    // manifest.
                    Uri contentUri = FileProvider.getUriForFile(mActivity, "com.garlanix.tg.parent.file.fileProvider", shareFile);
                    //创建分享的Intent
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/vnd.ms-excel");
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    //启动分享的Activity
                    ActivityUtils.startActivity(Intent.createChooser(intent, "分享文档"));
                } else {
                    Log.d("getFileStatus", "本地文件已删除:" + 5);
                }
            } else {
                //文件不存在
                Log.d("getFileStatus", "文件不存在:" + 4);
            }
        }

        /**
         * Stores the share info and posts MSG_TYPE_INIT_CONFIG after 500 ms. The handler hides the
         * share icon and shows the text menu, then initPageConfig settles the final menu state.
         */
        @JavascriptInterface
        public void showActionMenu(String json) {
            //展示右侧菜单 可以处理客户端的事件 根据不同的menu 显示相关的内容和相关的接口
            Log.d("TAG", "showActionMenu: " + json);
            shareInfoBean = new Gson().fromJson(json, ShareInfoBean.class);
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_INIT_CONFIG;
            msg.obj = new WebPageConfig(json);
            mHandler.sendMessageDelayed(msg, 500);

        }

        /**
         * Blank input is ignored. Otherwise RouteParseUtils parses the whole JSON into a native
         * route.
         */
        @JavascriptInterface
        public void jumpMonitor(String json) {
            //跳转到指定页面
            if(!StringUtils.isEmpty(json)){
                RouteParseUtils.parseRequest(mActivity,json);
            }
        }

        /**
         * videoUrl is optional; without it the player still starts, with an empty URL. Malformed
         * JSON is only logged, and no player opens.
         */
        @JavascriptInterface
        public void openVideoPlayer(String json) {
            //用于播放视频 传入视频url
            try {
                JSONObject js = new JSONObject(json);
                String videoUrl = "";
                if (js.has("videoUrl")) {
                    videoUrl = js.getString("videoUrl");
                }
                VideoPlayActivity.Companion.start(mActivity, new ShareModel("", videoUrl));
            } catch (JSONException e) {
                LogUtils2.error("Web", e.toString());
            }
        }

        /**
         * Turns the JSON object into a String-to-Object map. Blank input yields an empty map, and
         * that empty map is still passed to the jump.
         */
        @JavascriptInterface
        public void jumpToALiTrade(String json) {
            //跳转到阿里交易页面
            HashMap<String, Object> jumpParms = new HashMap<>();
            if (!StringUtils.isEmpty(json)) {
                //将json转成map
                jumpParms = (HashMap<String, Object>) GsonUtils2.fromJsonThreadLocal(json, new TypeToken<HashMap<String, Object>>() {
                }.getType());
            }
            RouteParseUtils.jumpToALiTrade(mActivity, jumpParms);

        }

        @JavascriptInterface
        public void getWeChatOauthInfo() {
            //获取微信登录信息
            doWeChatOauth();
        }

        /**
         * handleStoragePermission handles this. Its outcome returns to the page as a WebEvent of
         * type 8 carrying "1" or "0".
         */
        @JavascriptInterface
        public void callNativeStoragePermission() {
            //请求存储权限
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_STORAGE_PERMISSION;
            mHandler.sendMessage(msg);
        }

        /**
         * Skips the literal "undefined", which is the text a script value of undefined becomes
         * when passed as a string. Any other value is appended as orderId to the member success
         * link read from resources.
         */
        @JavascriptInterface
        public void openOrderPayExchangeChannel(String json) {
            //支付成功后跳转 兑换页面
            if (!json.equals("undefined")) {
                Context context = BaseApplication.appContext;
                context.startActivity(CommonH5ParentActivity.getBrowserIntent(context, ResourceUtils.getString(R.string.link_member_openSuccess) + "?orderId=" + json, true));
            }
        }


        /**
         * Opens the folder of a recorded download. A missing record and a deleted file both post
         * WebEvent(9, "3"), the same event openFileByOther and showOpenMethod post in those cases.
         */
        @JavascriptInterface
        public void openFileDirectory(String json) {
            //打开文件目录   --- 去文件夹
            DownloadFileBean bean = findDownloadFile(json);
            if (bean != null) {
                //如果文件存在 打开文件
                if (!StringUtils.isEmpty(bean.getLocalFileUrl()) && FileUtils.isFileExists(bean.getLocalFileUrl())) {
                    RouteParseUtils.openDirectory(mActivity, bean.getLocalFileUrl());
                } else {
                    EventBus.getDefault().post(new WebEvent(9, "3"));
                    Log.d("getFileStatus", "WebEvent文件已删除:" + 3);
                }
            } else {
                //文件不存在
                EventBus.getDefault().post(new WebEvent(9, "3"));
                Log.d("getFileStatus", "WebEvent文件不存在:" + 3);
            }

        }

        /**
         * Uses the same lookup and the same failure event as openFileDirectory. The difference is
         * that it hands the file path to RouteParseUtils, which opens the file in another app.
         */
        @JavascriptInterface
        public void openFileByOther(String json) {
            //打开文件   ---- 直接打开文件
            DownloadFileBean bean = findDownloadFile(json);
            if (bean != null) {
                //如果文件存在 打开文件
                if (!StringUtils.isEmpty(bean.getLocalFileUrl()) && FileUtils.isFileExists(bean.getLocalFileUrl())) {
                    RouteParseUtils.openFileOutsideApp(mActivity, bean.getLocalFileUrl());
                } else {
                    EventBus.getDefault().post(new WebEvent(9, "3"));
                    Log.d("getFileStatus", "WebEvent文件已删除:" + 3);
                }
            } else {
                //文件不存在
                EventBus.getDefault().post(new WebEvent(9, "3"));
                Log.d("getFileStatus", "WebEvent文件不存在:" + 3);
            }

        }

        /**
         * Posts the containing folder as a WebEvent of type 10 instead of opening anything. The
         * folder is the path up to the last slash: "/storage/x/report.pdf" gives "/storage/x".
         */
        @JavascriptInterface
        public void showOpenMethod(String json) {
            //显示文件打开方式
            DownloadFileBean bean = findDownloadFile(json);
            if (bean != null) {
                if (!StringUtils.isEmpty(bean.getLocalFileUrl()) && FileUtils.isFileExists(bean.getLocalFileUrl())) {
                    String filePath = bean.getLocalFileUrl();
                    String folderPath = filePath.substring(0, filePath.lastIndexOf("/")); // 获取文件所在文件夹路径
                    EventBus.getDefault().post(new WebEvent(10, folderPath));
                } else {
                    EventBus.getDefault().post(new WebEvent(9, "3"));
                    Log.d("getFileStatus", "WebEvent文件已删除:" + 3);
                }
            } else {
                //文件不存在
                EventBus.getDefault().post(new WebEvent(9, "3"));
                Log.d("getFileStatus", "WebEvent文件不存在:" + 3);
            }
        }

        @JavascriptInterface
        public void openOrderPayChannel(String json) {
            //打开支付
            JumpUtil.commonPay(json, mActivity, false);
        }

        /**
         * Entry point for generic downloads. downloadFile, running on the handler's thread, checks
         * the cached records to decide whether this id actually starts a download.
         */
        @JavascriptInterface
        public void openFileDownLoad(String json) {
            //下載文件
            DownloadFileBean downloadFileBean = new Gson().fromJson(json, DownloadFileBean.class);
            Message msg = Message.obtain();
            msg.what = MSG_TYPE_DOWNLOAD_FILE;
            msg.obj = downloadFileBean;
            mHandler.sendMessage(msg);
        }

        /**
         * Same JSON-to-map conversion as jumpToALiTrade. Blank input sends an empty map to the
         * tracking call.
         */
        @JavascriptInterface
        public void h5CallNativeBuryingPoint(String json) {
            //h5调用原生埋点
            HashMap<String, Object> trackingMap = new HashMap<>();
            if (!StringUtils.isEmpty(json)) {
                //将json转成map
                trackingMap = (HashMap<String, Object>) GsonUtils2.fromJsonThreadLocal(json, new TypeToken<HashMap<String, Object>>() {
                }.getType());
            }
            BuryingPointUtils.INSTANCE.buryingPoint(mActivity, trackingMap);

        }
        /**
         * Answers with mIsOffline, which is false unless other code sets it.
         */
        @JavascriptInterface
        public boolean getWebViewType() {
            //是否为离线页面
            return mIsOffline;


        }

        /**
         * Copies copiedString to the system clipboard with no label. A null or empty string leaves
         * the clipboard unchanged.
         */
        @JavascriptInterface
        public void getPasteboard(String json) {
            //复制剪贴板
            ClipboardBean clipboardBean = GsonUtils2.parseJson(json, ClipboardBean.class);
            if (clipboardBean.getCopiedString() != null && !clipboardBean.getCopiedString().isEmpty())
                ((ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(null, clipboardBean.getCopiedString()));
        }

        /**
         * The VideoSelectUtil is created on the first call and registered as an observer of the
         * activity lifecycle. Later calls reuse that instance, so durations passed after the first
         * call are not applied to it. This method must run on the UI thread, which showVideoPicker
         * ensures.
         */
        private void showVideoPopup(int maxVideoDuration, int maxRecordDuration) {
            if (mVideoSelectUtil == null) {
                mVideoSelectUtil = new VideoSelectUtil(mActivity, maxVideoDuration, maxRecordDuration, null);
                mActivity.getLifecycle().addObserver(mVideoSelectUtil);
            }
            mVideoSelectUtil.showVideoPopupWindow(1);
        }

        /**
         * Finishes the hosting activity directly, whatever the back-button flag says.
         */
        @JavascriptInterface
        public void navBackClick() {
            mActivity.finish();
        }

        /**
         * Replies synchronously to script with a status string. It returns the record's own status
         * when the local file exists, "5" when the record exists but its file is gone, and "4"
         * when no record matches the id.
         */
        @JavascriptInterface
        public String getFileStatus(String json) {
            //根据文件地址 获取文件 下载状态
            DownloadFileBean bean = findDownloadFile(json);
            if (bean != null) {
                //如果文件存在 返回下载状态
                if (!StringUtils.isEmpty(bean.getLocalFileUrl()) && FileUtils.isFileExists(bean.getLocalFileUrl())) {
                    return String.valueOf(bean.getStatus());
                } else {
                    Log.d("getFileStatus", "本地文件已删除:" + 5);
                    return "5";
                }
            } else {
                //文件不存在
                Log.d("getFileStatus", "文件不存在:" + 4);
                return "4";
            }
        }

        /**
         * Only ifNeed equal to "1" hands back handling to the page. Any other value or a missing
         * key restores native handling. Malformed JSON leaves the flag unchanged.
         */
        @JavascriptInterface
        public void needControlBackButton(String json) {
            //是否由h5控制返回键
            try {
                JSONObject js = new JSONObject(json);
                String needJSUserClosed = "";
                if (js.has("ifNeed")) {
                    needJSUserClosed = js.getString("ifNeed");
                }
                if ("1".equals(needJSUserClosed)) {
                    isNeedHandleBackButton = false;
                } else {
                    isNeedHandleBackButton = true;
                }
            } catch (JSONException e) {
                LogUtils2.error("Web", e.toString());
            }
        }

        /**
         * The argument is not parsed as JSON; the whole string is the content id compared with
         * each cached record. Returns the first match, or null when the cache is empty or nothing
         * matches.
         */
        private DownloadFileBean findDownloadFile(String json) {
            String downloadFilesJson = CacheManager.getInstance().getDownloadFilesJson();
            if (!StringUtils.isEmpty(downloadFilesJson)) {
                List<DownloadFileBean> downloadFileBeans = GsonUtils2.fromJsonList(downloadFilesJson, new TypeToken<List<DownloadFileBean>>() {
                }.getType());
                for (int i = 0; i < downloadFileBeans.size(); i++) {
                    DownloadFileBean downloadFileBean = downloadFileBeans.get(i);
                    //根据json获取id 找文件
                    String id = json;
                    if (downloadFileBean.getContentId().equals(id)) {
                        return downloadFileBean;
                    }
                }
            }
            return null;
        }

        @JavascriptInterface
        public String getAppVersion() {
            return "4.95.5";
        }

        /**
         * Collects manufacturer, model, network address, location, Wi-Fi, CPU, memory, screen and
         * version values into a PhoneInfoBean. It returns that bean serialized by Gson, so the
         * page receives one JSON string.
         */
        @JavascriptInterface
        public String getPhoneInfo() {
            //获取客户端设备信息
            //厂商
            String MANUFACTURER = Build.MANUFACTURER;
            //机身序列号
            String deviceNum = DeviceUtils.getDeviceId(BaseApplication.getInstance());
            //操作系统
            String operatingSystem = "android";
            //设备型号
            String deviceMaker = com.blankj.utilcode.util.DeviceUtils.getModel();
            //网络类型
            String networkType = NetworkUtils.getIPAddress(true);
            //当前位置
            String currentPosition = AppPrefs.INSTANCE.getNowLocation();
            //设备id
            String deviceId = DeviceUtils.getDeviceId(BaseApplication.getInstance());
            //WIFI地址
            String WIFIAddress = DeviceUtils.getWifiAddress(HttpLibrary.appContext);
            //WIFI名称
            String WIFIName = DeviceUtils.getWifiName(HttpLibrary.appContext);
            //操作系统标识
            String operatingSystemIdentification = "2";
            //CPU核数
            String CPUNum = DeviceUtils.getCpuInfo();
            //总内存
            String totalMemory = DeviceUtils.getTotalMemory();
            //屏幕分辨率
            String screenResolution = DeviceUtils.getScreenResolution(HttpLibrary.appContext);
            //当前版本号
            String currentVersionNum = DeviceUtils.getAppVersionName(HttpLibrary.appContext);
            //操作系统版本号
            String operatingSystemVerNum = PhoneUtils.getSimOperatorByMnc();
            //处理器名称
            String processorName = DeviceUtils.getCpuInfo();
            PhoneInfoBean phoneInfoBean = new PhoneInfoBean(MANUFACTURER, deviceNum, operatingSystem, deviceMaker, networkType, currentPosition, deviceId, WIFIAddress, WIFIName, operatingSystemIdentification, CPUNum, totalMemory, screenResolution, currentVersionNum, operatingSystemVerNum, processorName, MANUFACTURER);
            String json = new Gson().toJson(phoneInfoBean);

            Log.d("getPhoneInfo", "获取客户端设备信息:" + json);
            return json;
        }

        /**
         * Status 0 records the license as not accepted, closes every activity and starts
         * SplashActivity, which leaves the splash screen as the only activity. Status 1 records
         * the license as accepted. A missing key (status stays -1) or any other value changes
         * nothing.
         */
        @JavascriptInterface
        public void privacyAuthorization(String json) {
            //用于更新客户端授权状态
            try {
                JSONObject js = new JSONObject(json);
                int status = -1;
                if (js.has("status")) {
                    status = js.getInt("status");
                }
                if (status == 0) {
                    AppSettings.setUserLicenseAccepted(false);
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(SplashActivity.class);
                } else if (1 == status) {
                    AppSettings.setUserLicenseAccepted(true);
                }
            } catch (JSONException e) {
                LogUtils2.error("Web", e.toString());
            }
        }


        /**
         * Delegates to getImage, which checks the photo permissions and then offers a choice
         * between camera and gallery.
         */
        @JavascriptInterface
        public void showImagePicker() {
            //显示图片选择
            getImage();
        }


        /**
         * Both limits default to 180 when their keys are absent. They are copied into effectively
         * final locals so the lambda can capture them, and the popup is shown on the UI thread.
         */
        @JavascriptInterface
        public void showVideoPicker(String json) {
            //显示视频录制
            try {
                JSONObject js = new JSONObject(json);
                int maxVideoDuration = 180;
                if (js.has("maxVideoDuration")) {
                    maxVideoDuration = js.getInt("maxVideoDuration");
                }
                int maxRecordDuration = 180;
                if (js.has("maxRecordDuration")) {
                    maxRecordDuration = js.getInt("maxRecordDuration");
                }
                int finalVideoDuration = maxVideoDuration;
                int finalRecordDuration = maxRecordDuration;
                mActivity.runOnUiThread(() -> showVideoPopup(finalVideoDuration, finalRecordDuration));
            } catch (JSONException ex) {
                LogUtils2.error("Web", ex.toString());
            }
        }

        /**
         * orderId is required: without it JSONException is logged and no payment starts.
         * miniProgramType defaults to 0. When mTag is 0 the screen is launched through mFragment,
         * so the fragment receives the result; otherwise the activity does.
         */
        @JavascriptInterface
        public void ABCPayChannel(String json) {
            //校验并调起abc支付
            try {
                JSONObject js = new JSONObject(json);
                String orderId = js.getString("orderId");
                int miniProgramType = 0;
                if (js.has("miniProgramType")) {
                    miniProgramType = js.getInt("miniProgramType");
                }
                if (mTag == 0) {
                    BankABCPayMoneyActivity.startActivity(mFragment, orderId, miniProgramType, 3);
                } else {
                    BankABCPayMoneyActivity.startActivity(mActivity, orderId, miniProgramType, 3);
                }
            } catch (JSONException e) {
                LogUtils2.error("Web", e.toString());
            }
        }

        /**
         * taskType "1" opens the article detail route with taskId, articleId and refreshH5Web set
         * to "true". Type "2" caches the task id under integralSignTaskId, posts a FindTabBean
         * carrying it, and finishes this screen. Any other type, including a missing one, does
         * nothing.
         */
        @JavascriptInterface
        public void integralSignTask(String json) {
            //跳转赚积分列表或文章详情，确认是否是赚积分任务，完成赚积分任务
            try {
                JSONObject js = new JSONObject(json);
                String taskType = "";
                String taskId = "";
                if (js.has("taskType")) {
                    taskType = js.getString("taskType");
                }
                if (js.has("taskId")) {
                    taskId = js.getString("taskId");
                }
                if (taskType.equals("1")) {
                    String articleId = "";
                    if (js.has("articleId")) {
                        articleId = js.getString("articleId");
                    }
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("taskId", taskId);
                    param.put("articleId", articleId);
                    param.put("refreshH5Web", "true");
                    JumpUtil.jumpFlutterWithParam(mActivity, "/articleDetails", param);
                } else if (taskType.equals("2")) {
                    FindTabBean findTabBean = new FindTabBean();
                    findTabBean.setTaskId(taskId);
                    CacheManager.getInstance().putString("integralSignTaskId", taskId);
                    EventBus.getDefault().post(findTabBean);
                    mActivity.finish();
                }
            } catch (JSONException e) {
                LogUtils2.error("Web", e.toString());
            }


        }

        /**
         * Only posts WebCallNativeEvent(1). Whichever subscriber handles that event does the token
         * refresh.
         */
        @JavascriptInterface
        public void refreshNativeToken() {
            //token失效，通过参数传递至原生，原生通过“refreshNativeToken”通知H5调用此方法，H5在刷新token的回调方法中调用该方法
            //微海报使用 在获取到token之后刷新
            EventBus.getDefault().post(new WebCallNativeEvent(1));
        }

    }

    /**
     * Returns the empty string here. Whatever this method returns is the key for every mPageConfig
     * read and write, and it is the page that JsBridge.isAppPage checks.
     */
    protected String getCurrentUrl() {
        return "";
    }

    /**
     * 分享到第三方目标平台
     */
    private void share(String target) {
        // Proceeds when BrowserUtils accepts the current URL's config or an earlier config exists.
        // A config registered for the current URL replaces mWebPageConfig first. An image share
        // downloads the thumb behind a loading dialog; any other share goes straight to
        // BrowserUtils.share with tutor 0.
        if (BrowserUtils.isValidPageShareInfo(getCurrentUrl(), mPageConfig) || mWebPageConfig != null) { // 如果页面配置在预定义的配置中，检查并确认是否需要进行分享

            WebPageConfig webPageConfig = mPageConfig.get(getCurrentUrl());
            if (webPageConfig != null) {
                mWebPageConfig = webPageConfig;
            }
            if (BrowserUtils.isImageShare(mWebPageConfig.getPageShareInfo())) { // 分享的是一个图片
                showLoadingDialog("");
                shareImage(mWebPageConfig.getPageShareInfo().getThumb(), target);
            } else { // 正常流程的普通分享
                BrowserUtils.share(mActivity, mShareListener, target, mWebPageConfig.getPageShareInfo(), 0);
            }
        } else {
            showFailureMsg("系统繁忙");
        }
    }

    /**
     * 下载分享图片
     *
     * @param imgUrl     图片的链接
     * @param sharePlate 分享平台
     */
    private void shareImage(String imgUrl, String sharePlate) {
        // Downloads on the io scheduler into a temp file named with the elapsed realtime value
        // plus ".jpg", then delivers the file on the main thread. A non-success response, a failed
        // write or any exception ends in onError, which closes the loading dialog and shows the
        // message as a toast.
        Observable.<File>create(subscriber -> {
            Response response = null;
            InputStream inputStream = null;
            try {
                response = HttpClientManager.getClient().newCall(new Request.Builder().url(imgUrl).build()).execute();
                if (response.isSuccessful()) {
                    inputStream = response.body().byteStream();
                    File cacheFile = File.createTempFile("" + SystemClock.elapsedRealtime(), ".jpg");
                    if (com.garlanix.tg.common.utils.FileUtils.writeStreamToFile(cacheFile, inputStream)) {
                        subscriber.onNext(cacheFile);
                    } else {
                        subscriber.onError(new Throwable("获取分享图片失败"));
                    }
                } else {
                    subscriber.onError(new Throwable("获取分享图片失败"));
                }
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoadingDialog();
                        showFailureMsg(throwable.getMessage());

                    }

                    @Override
                    public void onNext(File file) {
                        dismissLoadingDialog();
                        // The whole file is read into memory, and the same bytes serve as both the
                        // image and its thumbnail.
                        byte[] imageBytes = com.garlanix.tg.common.utils.FileUtils.readFileBytes(file);
                        UMImage umImage = new UMImage(mActivity, imageBytes);
                        umImage.setThumb(new UMImage(mActivity, imageBytes));
                        BrowserUtils.share(mShareListener, sharePlate, new ShareAction(mActivity).withMedia(umImage));
                    }
                });
    }

    /**
     * all platforms share listener
     */
    private UMShareListener mShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA shareType) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareType) {

        }

        // Only errors whose message contains "2008" produce a toast. For those, QQ and Qzone show
        // the QQ-not-installed text, WeChat and Moments show the WeChat-not-installed text, and
        // any other platform shows the raw message. All other errors are silent.
        @Override
        public void onError(SHARE_MEDIA shareType, Throwable throwable) {
            if (throwable.getMessage().contains("2008")) {
                if (shareType.equals(SHARE_MEDIA.QQ) || shareType.equals(SHARE_MEDIA.QZONE)) {
                    ToastHelper.showToast("未安装QQ应用");
                } else if (shareType.equals(SHARE_MEDIA.WEIXIN) || shareType.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastHelper.showToast("未安装微信应用");
                } else {
                    ToastHelper.showToast(throwable.getMessage());
                }
            }
        }

        // Closes the loading dialog that image or vote shares opened when the user backs out of
        // the platform.
        @Override
        public void onCancel(SHARE_MEDIA shareType) {
            dismissLoadingDialog();
        }
    };

    /**
     * 生成投票海报并分享到朋友圈
     */
    private void createVoteBill(WebPageShare pageShareInfo) {
        // A null share info only closes the loading dialog that the caller opened. Otherwise
        // PaletteManager renders a poster from options built from the extras and the page URL. The
        // result string becomes a new WebPageShare shared to Moments (CIRCLE), and a failure shows
        // a retry toast.
        if (pageShareInfo == null) {
            dismissLoadingDialog();
            return;
        }
        Map<String, Object> extras = pageShareInfo.getExtras();
        PaletteManager.getInstance().renderWithListener(BrowserUtils.getInviteVoteOptions(extras, pageShareInfo.getUrl()), new IPaletteListener() {
            @Override
            public void success(String result) {
                dismissLoadingDialog();
                BrowserUtils.share(mActivity, mShareListener, SocialType.CIRCLE, new WebPageShare(result));
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                ToastHelper.showToast("分享失败，请重试");
            }
        });
    }

    /**
     * 微信分享
     */
    private void weChatShare(WeChatShareModel model) {
        // wechatType 2 targets Moments; every other value targets a chat. shareType selects the
        // media: 1 is a web link whose URL DataUtil extends with the title, 2 an image from
        // shareImg, 3 a mini program, and 4 plain text. Any other type shows an unsupported toast
        // without sharing.
        int type = model.getShareType();
        final ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setCallback(mShareListener);
        shareAction.setPlatform(model.getWechatType() == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);
        switch (type) {
            case 1://url
                UMWeb umWeb = new UMWeb(DataUtil.getUrlAddTitle(model.getUrl(), model.getTitle()));
                umWeb.setTitle(model.getTitle());//标题
                umWeb.setDescription(model.getContent());//描述
                // ImageHelper scales the thumbnails of link and mini-program shares to 100 by 100
                // before sharing.
                umWeb.setThumb(new UMImage(mActivity, ImageHelper.getThumbnail(model.getThumb(), 100, 100)));  //缩略图
                shareAction.withMedia(umWeb);
                shareAction.share();
                break;
            case 2://image
                UMImage UMImage = new UMImage(mActivity, model.getShareImg());
                shareAction.withMedia(UMImage);
                shareAction.share();
                break;
            case 4://text
                shareAction.withText(model.getContent());
                shareAction.share();
                break;
            case 3://minProgram
                UMMin umMin = new UMMin(model.getLink());
                umMin.setUserName(model.getUserName());
                umMin.setTitle(model.getTitle());
                umMin.setDescription(model.getContent());
                umMin.setThumb(new UMImage(mActivity, ImageHelper.getThumbnail(model.getThumb(), 100, 100)));
                umMin.setPath(model.getPath());
                shareAction.withMedia(umMin);
                shareAction.share();
                break;
            default:
                showFailureMsg("不支持的分享类型");
                break;
        }
    }

    /**
     * 发起微信授权登录
     */
    private void doWeChatOauth() {
        WeChatOauthManager.getInstance().sendAuthRequest();
    }

    /**
     * 保存图片到指定目录
     */
    private void startSaveImageTask(String imgUrl) {
        // Follows the same download pattern as shareImage, with two differences. The file is kept
        // in the poster directory of CacheDirManager under an elapsed-realtime name, and the
        // emitted value is the saved path.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            InputStream inputStream = null;
            try {
                Call call = HttpClientManager.getClient().newCall(new Request.Builder().url(imgUrl).build());
                Response response = call.execute();
                if (response.isSuccessful()) {
                    inputStream = response.body().byteStream();
                    String name = SystemClock.elapsedRealtime() + ".jpg";
                    String saveFilePath = CacheDirManager.getInstance().getDirPath("poster") + File.separator + name;
                    if (com.garlanix.tg.common.utils.FileUtils.writeStreamToPath(saveFilePath, inputStream)) { // 保存封面
                        subscriber.onNext(saveFilePath);
                    } else {
                        subscriber.onError(new Throwable("保存图片失败"));
                    }
                } else {
                    subscriber.onError(new Throwable("保存图片失败"));
                }
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoadingDialog();
                        showFailureMsg(throwable.getMessage());

                    }

                    @Override
                    public void onNext(String path) {
                        dismissLoadingDialog();
                        try {
                            File file = new File(path);
                            // Inserting into MediaStore adds the image to the gallery, and the
                            // scan broadcast then asks the media scanner to index the saved path.
                            // Any exception in this block falls back to a failure toast.
                            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), path, file.getName(), null);
                            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
                            ToastHelper.showToast("已保存至系统图库");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.showToast("保存图片失败");
                        }
                    }
                });
    }

    /**
     * show failure tip info
     */
    private void showFailureMsg(String errorInfo) {
        // Drops null or empty messages, so callers can pass a throwable's message without checking
        // it first.
        if (TextUtils.isEmpty(errorInfo)) {
            return;
        }
        ToastHelper.showToast(errorInfo);
    }

    /**
     * 显示分享面板
     *
     * @param bid 任务id，-1 表示无任务
     */
    private void showShareBoards(int bid) {

        // The config registered for the current URL takes priority; without one, the last adopted
        // mWebPageConfig is used. The board opens if BrowserUtils accepts the page or such a
        // fallback exists. Otherwise a busy toast appears.
        WebPageConfig webPageConfig = mPageConfig.get(getCurrentUrl());
        if (webPageConfig != null) {
            mWebPageConfig = webPageConfig;
        }
        if (BrowserUtils.isValidPageShareInfo(getCurrentUrl(), mPageConfig) || mWebPageConfig != null) { // 如果页面配置在预定义的配置中，检查并确认是否需要进行分享

            // The platform list comes only from the current URL's config, never from the fallback.
            List<SocialShareItem> socialShareItemList = BrowserUtils.getSupportPlatform(mPageConfig.get(getCurrentUrl()));
            String shareDialogTitle = "";
            int tutor = 0;

            // The title and tutor flag come from mWebPageConfig when it is set. Otherwise the
            // title is read from shareInfoBean and tutor stays 0.
            if (mWebPageConfig != null) {
                shareDialogTitle = mWebPageConfig.getShareBoardTitle();
                tutor = mWebPageConfig.getIsTutor();
            } else {
                shareDialogTitle = shareInfoBean.getShare().getTitle();
            }
            // For a real task id, the share URL becomes shareInfoBean's URL plus an atTaskId
            // parameter; for example, base "page?a=1" and bid 42 give "page?a=1&atTaskId=42". The
            // change is written into mWebPageConfig's share info, so it stays there until that
            // config is replaced.
            if (bid != -1 && shareInfoBean != null) {
                mWebPageConfig.getPageShareInfo().setUrl(shareInfoBean.getShare().getUrl() + "&atTaskId=" + bid);
            }
            CommonShareDialog commonShareDialog = new CommonShareDialog(mActivity, socialShareItemList, shareDialogTitle);
            int finalTutor = tutor;
            // On an item click the listener reports tracking, sends the share by platform type,
            // and then closes the dialog.
            commonShareDialog.setOnItemClickListener(shareType -> {
                //点击分享后上传已点击分享埋点
                if (bean != null) {
                    HashMap<String, Object> trackingMap = new HashMap<>();
                    trackingMap.put("activityId", bean.getActivityId());
                    trackingMap.put("activityVersion", bean.getActivityVersion());
                    trackingMap.put("taskId", bean.getBrowseTaskId());
                    trackingMap.put("clickTime", System.currentTimeMillis());
                    if (bid != -1 && shareInfoBean != null) {
                        BuryingPointUtils.INSTANCE.postAnswerBuryingPoint(mActivity, trackingMap);
                    }
                }

                // For logged-in users, user and device fields are collected. A config with a
                // non-empty materialId sends a material-share event with eventType "3". Otherwise
                // a non-empty eventType is sent as it is; "6" adds the poetry page and event
                // codes, and poetryId and gradeId are added when present. With no config or an
                // empty eventType, nothing is sent.
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    HashMap<String, Object> trackingMap = new HashMap<>();
                    //获取用户id
                    trackingMap.put("userId", UserLoginManager.getInstance().getUserId());
                    //获取当前版本
                    trackingMap.put("appVersion", DeviceUtils.getAppVersionName(BaseApplication.getAppContext()));
                    //当前时间戳
                    trackingMap.put("time", System.currentTimeMillis());
                    //设备标识
                    trackingMap.put("deviceNum", DeviceUtils.getDeviceId(BaseApplication.getInstance()));
                    //设备型号
                    trackingMap.put("phoneModel", com.blankj.utilcode.util.DeviceUtils.getModel());
                    //地理位置
                    trackingMap.put("address", AppPrefs.INSTANCE.getNowLocation());
                    //设备制造商
                    trackingMap.put("deviceMaker", Build.MANUFACTURER);
                    //操作系统
                    trackingMap.put("operatingSystem", "android");
                    //设备Id
                    trackingMap.put("deviceId", DeviceUtils.getDeviceId(BaseApplication.getAppContext()));


                    if (mPageConfig.get(getCurrentUrl()) == null) {
                        //当前页面无配置信息
                    } else if (!mPageConfig.get(getCurrentUrl()).getMaterialId().equals("")) {
                        trackingMap.put("materialId", mPageConfig.get(getCurrentUrl()).getMaterialId());
                        trackingMap.put("eventType", "3");
                        trackingMap.put("currentPageCode", "02_MaterialDetailPage");
                        trackingMap.put("eventCode", "material-share");
                        trackingMap.put("behaviorStartTime", System.currentTimeMillis());
                        BuryingPointUtils.INSTANCE.tbMaterialEvent(mActivity, trackingMap);
                    } else {
                        if (!StringUtils.isEmpty(mPageConfig.get(getCurrentUrl()).getEventType())) {
                            if (mPageConfig.get(getCurrentUrl()).getEventType().equals("6")) {
                                trackingMap.put("currentPageCode", "02_AncientPoetryDetailPage");
                                trackingMap.put("eventCode", "ancient-poetry-share");
                                trackingMap.put("behaviorStartTime", System.currentTimeMillis());
                            }

                            trackingMap.put("eventType", mPageConfig.get(getCurrentUrl()).getEventType());
                            if (!StringUtils.isEmpty(mPageConfig.get(getCurrentUrl()).getPoetryId())) {
                                trackingMap.put("poetryId", mPageConfig.get(getCurrentUrl()).getPoetryId());
                            }
                            if (!StringUtils.isEmpty(mPageConfig.get(getCurrentUrl()).getGradeId())) {
                                trackingMap.put("gradeId", mPageConfig.get(getCurrentUrl()).getGradeId());
                            }
                            BuryingPointUtils.INSTANCE.tbMaterialEvent(mActivity, trackingMap);
                        }
                    }

                }

                // Moments can get a rendered vote poster when the config supports it. A WeChat
                // chat can get a mini-program share with a compressed thumb. Every other case uses
                // the plain page share with the tutor flag.
                if (shareType == SocialType.CIRCLE) { // 朋友圈
                    if (BrowserUtils.isSupportVoteShare(mPageConfig.get(getCurrentUrl()))) { // 支持投票分享
                        showLoadingDialog("");
                        createVoteBill(mWebPageConfig.getPageShareInfo());
                    } else {
                        BrowserUtils.share(mActivity, mShareListener, shareType, mWebPageConfig.getPageShareInfo(), finalTutor);
                    }
                } else if (shareType == SocialType.WECHAT) { // 微信好友
                    if (BrowserUtils.isSupportWeMinProgram(getCurrentUrl(), mPageConfig)) { // 支持小程序分享
                        // Passes the config for the current URL that was looked up at the start of
                        // showShareBoards. compressThumb returns without sharing when that config
                        // or its share info is null.
                        compressThumb(webPageConfig);
                    } else {
                        BrowserUtils.share(mActivity, mShareListener, shareType, mWebPageConfig.getPageShareInfo(), finalTutor);
                    }
                } else { // 其他
                    BrowserUtils.share(mActivity, mShareListener, shareType, mWebPageConfig.getPageShareInfo(), finalTutor);
                }
                commonShareDialog.dismiss();
            });
            commonShareDialog.show();
        } else {
            showFailureMsg("系统繁忙");
        }
    }

    /**
     * 压缩封面
     */
    private void compressThumb(final WebPageConfig webPageConfig) {
        // Shows a loading dialog while PaletteManager compresses the thumb. On success the
        // compressed file path is stored as localThumb before the WeChat share. On failure the
        // busy toast is shown instead.
        if (webPageConfig == null) {
            return;
        }
        final WebPageShare shareInfo = webPageConfig.getPageShareInfo();
        if (shareInfo == null) {
            return;
        }
        showLoadingDialog("");
        PaletteManager.getInstance().compressImage(shareInfo.getThumb(), new IPaletteListener() {
            @Override
            public void success(String outFilePath) {
                dismissLoadingDialog();
                shareInfo.setLocalThumb(outFilePath);
                BrowserUtils.share(mActivity, mShareListener, SocialType.WECHAT, shareInfo, webPageConfig.getIsTutor());
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                showFailureMsg("系统繁忙");
            }
        });
    }

    /**
     * Does nothing if any bar view is missing. Both colors are parsed before any view changes, so
     * an unparseable string such as "red1" throws, is caught, and leaves the bar untouched. Flag
     * "1" calls setDarkStatusBar with false, and any other flag with true.
     */
    private void updateTitleBar(String[] colors) {
        if (mBrowserBar == null || mTvTitle == null || mTvMenu == null) {
            return;
        }
        try {
            final int bgColor = Color.parseColor(colors[0]);
            final int textColor = Color.parseColor(colors[1]);
            final String statusBarTextFlag = colors[2];
            mBrowserBar.setBackgroundColor(bgColor);
            mTvTitle.setTextColor(textColor);
            mTvMenu.setTextColor(textColor);
            UiUtils.addStatusBarPlaceholder(mActivity, bgColor);
            if (statusBarTextFlag.equals("1")) {
                UiUtils.setDarkStatusBar(mActivity, false);
            } else {
                UiUtils.setDarkStatusBar(mActivity, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a cancelable dialog by default.
     */
    public synchronized void showLoadingDialog(String message) {
        showLoadingDialog(message, true);
    }


    /**
     * The dialog is created once, and cancelable is applied only at creation. A null or empty
     * message sets empty text. show() is skipped while the dialog is already visible, so repeated
     * calls only update the text. The method is synchronized with dismissLoadingDialog on the same
     * holder.
     */
    public synchronized void showLoadingDialog(String message, boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(mActivity);
            mLoadingDialog.setCancelable(cancelable);
        }
        if (StringUtils.isEmpty(message)) {
            mLoadingDialog.setMessage("");
        } else {
            mLoadingDialog.setMessage(message);
        }
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }


    /**
     * Sets cancelable back to true before dismissing, so the dialog instance stays cancelable for
     * later shows.
     */
    public synchronized void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.dismiss();
        }
    }


    /**
     * 下载图片权限处理
     */
    private void downloadImage(String imgUrl) {

        // Either storage permission is enough to save at once. Otherwise an explanation dialog
        // stays up while WRITE_EXTERNAL_STORAGE is requested. The dialog closes on either outcome,
        // and only a grant starts the save.
        if (PermissionX.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) || PermissionX.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startSaveImageTask(imgUrl);
        } else {
            PermissionDescDialog permissionDescDialog = new PermissionDescDialog(mActivity, mActivity.getResources().getString(R.string.permission_store_title), mActivity.getResources().getString(R.string.permission_store_content));
            permissionDescDialog.show();
            PermissionXUtil.checkPermission(mActivity, new OnRequestCallback() {
                @Override
                public void requestSuccess() {
                    permissionDescDialog.dismiss();
                    startSaveImageTask(imgUrl);
                }

                @Override
                public void requestFail() {
                    permissionDescDialog.dismiss();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * 下载pdf
     */
    private void downloadPdf(DownPdfBean downPdfBean) {
        // Copies the PDF fields into a DownloadFileBean and uses the PDF id as both id and
        // contentId, so cache lookups by content id find the record. isDownloadAgain is copied
        // only when non-empty.
        DownloadFileBean bean = new DownloadFileBean();
        bean.setTitle(downPdfBean.getTitle());
        bean.setId(downPdfBean.getId());
        bean.setContentId(downPdfBean.getId());
        bean.setDownUrl(downPdfBean.getDownUrl());
        bean.setDownloadType(downPdfBean.getDownloadType());
        if (!StringUtils.isEmpty(downPdfBean.isDownloadAgain())) {
            bean.setIsDownloadAgain(downPdfBean.isDownloadAgain());
        }
        downloadFile(bean);


    }

    /**
     * 下载文件
     */
    private void downloadFile(DownloadFileBean downloadFileBean) {
        // A blank download URL stops here with a toast, before any event is posted.
        if (StringUtils.isEmpty(downloadFileBean.getDownUrl())) {
            ToastHelper.showShortToast("文件下载地址不能为空");
            return;
        }
        // When only id is set, contentId is filled from it, because the cache is matched by
        // contentId.
        if (!StringUtils.isEmpty(downloadFileBean.getId()) && StringUtils.isEmpty(downloadFileBean.getContentId())) {
            downloadFileBean.setContentId(downloadFileBean.getId());
        }
        // Scans the cached records for the same contentId and stops at the first match. Status 0
        // posts WebEvent(9, "2") and blocks the download. Status -1 or 4 posts WebEvent(9, "1")
        // and allows it. Any other status blocks without an event. With no match or no cache,
        // isDown stays true.
        String json = CacheManager.getInstance().getDownloadFilesJson();
        boolean isDown = true;
        if (!StringUtils.isEmpty(json)) {
            List<DownloadFileBean> downloadFileBeans = GsonUtils2.fromJsonList(json, new TypeToken<List<DownloadFileBean>>() {
            }.getType());
            for (int i = 0; i < downloadFileBeans.size(); i++) {
                DownloadFileBean cachedFileBean = downloadFileBeans.get(i);
                if (cachedFileBean.getContentId().equals(downloadFileBean.getContentId())) {
                    //存在该文件 判断
                    if ("0".equals(String.valueOf(cachedFileBean.getStatus()))) {
                        //下载中不执行下載
                        isDown = false;
                        EventBus.getDefault().post(new WebEvent(9, "2"));
                        break;
                    } else if ("-1".equals(String.valueOf(cachedFileBean.getStatus())) || "4".equals(String.valueOf(cachedFileBean.getStatus()))) {
                        isDown = true;
                        EventBus.getDefault().post(new WebEvent(9, "1"));
                        break;
                    } else {
                        isDown = false;
                        break;
                    }

                }
            }

        }

        // isDownloadAgain "1" overrides a block. For example, a record with status 0 posts "2" and
        // blocks, yet with isDownloadAgain "1" the download still proceeds and WebEvent(9, "0") is
        // posted.
        if (isDown || (!StringUtils.isEmpty(downloadFileBean.getIsDownloadAgain()) && "1".equals(downloadFileBean.getIsDownloadAgain()))) {
            EventBus.getDefault().post(new WebEvent(9, "0"));
            //判断权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    // 如果没有权限，显示对话框提示用户开启权限
                    new AlertDialog.Builder(mActivity)
                            .setTitle("提示")
                            .setMessage("请开启文件访问权限，否则无法下载文件！")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 启动系统设置界面，让用户开启权限
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    ActivityUtils.startActivity(intent);
                                }
                            })
                            .create()
                            .show();
                } else {
                    //权限授予成功，可以进行文件操作
                    H5DownloadUtil.INSTANCE.download(mActivity, downloadFileBean, new H5DownloadUtil.IDownloadFinish() {
                        @Override
                        public void onFinish(@NonNull String id, int progress) {

                            EventBus.getDefault().post(new DownProgressBean(id, progress));
                        }

                        @Override
                        public void onProgress(String id, int progress) {
                            EventBus.getDefault().post(new DownProgressBean(id, progress));
                        }
                    });
                }
            } else {
                // Below Android 11, either storage permission is enough. Otherwise
                // WRITE_EXTERNAL_STORAGE is requested behind an explanation dialog, and the
                // download starts only after a grant.
                if (PermissionX.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) || PermissionX.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    H5DownloadUtil.INSTANCE.download(mActivity, downloadFileBean, new H5DownloadUtil.IDownloadFinish() {
                        @Override
                        public void onFinish(@NonNull String id, int progress) {

                            EventBus.getDefault().post(new DownProgressBean(id, progress));
                        }

                        @Override
                        public void onProgress(String id, int progress) {
                            EventBus.getDefault().post(new DownProgressBean(id, progress));
                        }
                    });
                } else {
                    PermissionDescDialog permissionDescDialog = new PermissionDescDialog(mActivity, mActivity.getResources().getString(R.string.permission_store_title), mActivity.getResources().getString(R.string.permission_store_content));
                    permissionDescDialog.show();
                    PermissionXUtil.checkPermission(mActivity, new OnRequestCallback() {
                        @Override
                        public void requestSuccess() {
                            permissionDescDialog.dismiss();
                            H5DownloadUtil.INSTANCE.download(mActivity, downloadFileBean, new H5DownloadUtil.IDownloadFinish() {
                                @Override
                                public void onFinish(@NonNull String id, int progress) {

                                    EventBus.getDefault().post(new DownProgressBean(id, progress));
                                }

                                @Override
                                public void onProgress(String id, int progress) {
                                    EventBus.getDefault().post(new DownProgressBean(id, progress));
                                }
                            });
                        }

                        @Override
                        public void requestFail() {
                            permissionDescDialog.dismiss();
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }


    }

    private String[] getApplyPermissions() {
        return PermissionsHelper.mergePermissions(Permissions.PHOTO);
    }


    /**
     * Checks every permission in the photo group, and any one missing takes the request path. The
     * explanation dialog appears only if neither storage permission is held, but it is dismissed
     * on both outcomes. After a grant, or when every permission was already held, a popup on the
     * UI thread offers camera or gallery. A denial opens a settings dialog listing the required
     * permissions.
     */
    private void getImage() {

        //判断权限是否已全部授予
        boolean isCheckPermission = true;
        for (String applyPermission : getApplyPermissions()) {
            if (!com.permissionx.guolindev.PermissionX.isGranted(BaseApplication.getAppContext(), applyPermission)) {
                isCheckPermission = false;
                break;
            }
        }
        if (!isCheckPermission) {
            PermissionDescDialog permissionDescDialog = new PermissionDescDialog(mActivity, mActivity.getResources().getString(R.string.permission_store_title), mActivity.getResources().getString(R.string.permission_store_content));
            if (!PermissionX.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !PermissionX.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionDescDialog.show();
            }
                PermissionsHelper.applyPermissions(mActivity, new PermissionsHelper.IApplyPermissionCallback() {
                    @Override
                    public void onSuccess() {
                        permissionDescDialog.dismiss();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new PhotoPopupWindow(mActivity).setOnItemSelectedListener(chioce -> {
                                    if (chioce == PhotoPopupWindow.TYPE_SHOOT) {
                                        // The path returned by CameraUtils.takePhoto is kept in
                                        // mCurrentPhotoPath for use after the camera returns.
                                        mCurrentPhotoPath = CameraUtils.takePhoto(mActivity);
                                    } else {
                                        Intent intent = ImageSelectActivity.getIntent(mActivity);
                                        // Limits the gallery selection to one image. The pick
                                        // comes back to the activity under request code
                                        // PHOTO_CHOICE.
                                        intent.putExtra("size", 1);
                                        mActivity.startActivityForResult(intent, PHOTO_CHOICE);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        permissionDescDialog.dismiss();
                        PermissionsHelper.showSettingsDialog(mActivity, "%s为必选项，需允许该权限才可以使用", getApplyPermissions());
                    }
                }, true, getApplyPermissions());
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new PhotoPopupWindow(mActivity).setOnItemSelectedListener(chioce -> {
                        if (chioce == PhotoPopupWindow.TYPE_SHOOT) {
                            mCurrentPhotoPath = CameraUtils.takePhoto(mActivity);
                        } else {
                            Intent intent = ImageSelectActivity.getIntent(mActivity);
                            intent.putExtra("size", 1);
                            mActivity.startActivityForResult(intent, PHOTO_CHOICE);
                        }
                    });
                }
            });
        }
    }


    /**
     * h5调用原生请求存储权限
     */
    private void handleStoragePermission() {
        // Reports the result to the page as a WebEvent of type 8. It posts "1" when access is
        // already held or is granted. It posts "0" on denial, and also on either dialog button on
        // Android 11 and later, because the settings screen has not been visited when the event is
        // sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // 如果没有权限，显示对话框提示用户开启权限
                new AlertDialog.Builder(mActivity)
                        .setTitle("提示")
                        .setMessage("请开启文件访问权限，否则无法下载文件！")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new WebEvent(8, "0"));
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new WebEvent(8, "0"));
                                // 启动系统设置界面，让用户开启权限
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                ActivityUtils.startActivity(intent);
                            }
                        })
                        .create()
                        .show();
            } else {
                EventBus.getDefault().post(new WebEvent(8, "1"));
            }
        } else {
            if (PermissionX.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) || PermissionX.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                EventBus.getDefault().post(new WebEvent(8, "1"));
            } else {
                PermissionDescDialog permissionDescDialog = new PermissionDescDialog(mActivity, mActivity.getResources().getString(R.string.permission_store_title), mActivity.getResources().getString(R.string.permission_store_content));
                permissionDescDialog.show();
                PermissionXUtil.checkPermission(mActivity, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        permissionDescDialog.dismiss();
                        EventBus.getDefault().post(new WebEvent(8, "1"));
                    }

                    @Override
                    public void requestFail() {
                        permissionDescDialog.dismiss();
                        EventBus.getDefault().post(new WebEvent(8, "0"));
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * 初始化H5页面信息
     * 当h5页面设置右上角按钮，就可以正常获取到和显示
     */
    protected void initPageConfig(WebPageConfig webPageConfig) {
        // Without the menu view nothing happens, and a null config hides the menu. A config with a
        // non-empty menu is stored for the current URL and becomes mWebPageConfig. If BrowserUtils
        // then accepts the URL's config, an empty menu hides the text menu; otherwise the text is
        // set and shown only while the share icon is GONE. Exceptions are printed and swallowed.
        if (mTvMenu == null) {
            return;
        }
        try {
            if (webPageConfig == null) {
                mTvMenu.setVisibility(View.INVISIBLE);
            } else {
                String currentUrl = getCurrentUrl();
                if (!StringUtils.isEmpty(webPageConfig.getMenu())) {
                    mWebPageConfig = webPageConfig;
                    mPageConfig.put(currentUrl, webPageConfig);
                }
                /**
                 * 如果是线上数据或者预置配置，检查并处理右上角按钮
                 */
                if (BrowserUtils.isValidConfig(currentUrl, mPageConfig)) {
                    if (TextUtils.isEmpty(webPageConfig.getMenu())) {
                        mTvMenu.setVisibility(View.INVISIBLE);
                    } else {
                        mTvMenu.setText(webPageConfig.getMenu());
                        if (mIvShareBlack.getVisibility() == View.GONE) {
                            mTvMenu.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化新H5页面信息
     * 当h5页面设置右上角按钮，就可以正常获取到和显示
     */
    protected void initNewPageConfig(WebPageConfig webPageConfig) {
        // Stores a config whose menu is non-empty under the current URL and as mWebPageConfig,
        // without touching any view. A null config does nothing.
        if (webPageConfig == null) {
        } else {
            try {
                String currentUrl = getCurrentUrl();
                if (!StringUtils.isEmpty(webPageConfig.getMenu())) {
                    mWebPageConfig = webPageConfig;
                    mPageConfig.put(currentUrl, webPageConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * holder and runs every callback there. Each case casts msg.obj to the type its sender put in,
     * so senders and cases must agree. Returning true marks every message as handled.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_TYPE_INIT_CONFIG:// 设置Title信息
                // Visibility is set before the config is applied, so initPageConfig sees the share
                // icon as GONE and can show the text menu.
                mIvShareBlack.setVisibility(View.GONE);
                mTvMenu.setVisibility(View.VISIBLE);
                initPageConfig((WebPageConfig) msg.obj);
                break;
            case MSG_TYPE_SHARE_BOARD_ANSWER:
                mIvShareBlack.setVisibility(View.VISIBLE);
                mTvMenu.setVisibility(View.INVISIBLE);
                initNewPageConfig((WebPageConfig) msg.obj);
                break;
            case MSG_TYPE_UPDATE_BAR:// 设置Title颜色
                String colors[] = (String[]) msg.obj;
                updateTitleBar(colors);
                break;
            case MSG_TYPE_ERROR_MSG:// 显示错误信息
                String errorMsg = (String) msg.obj;
                showFailureMsg(errorMsg);
                break;
            case MSG_TYPE_SHARE_TARGET:// 分享到目标平台
                String target = (String) msg.obj;
                share(target);
                break;
            case MSG_TYPE_SHARE_BOARD:// 显示分享板
                // obj must be an Integer, with -1 meaning no task.
                showShareBoards((int) msg.obj);
                break;
            case MSG_TYPE_DOWNLOAD_IMAGE:// 下载图片
                String imgUrl = (String) msg.obj;
                downloadImage(imgUrl);
                break;
            case MSG_TYPE_WEI_XIN_SHARE://微信分享
                WeChatShareModel model = (WeChatShareModel) msg.obj;
                weChatShare(model);
                break;
            case MSG_TYPE_DOWN_PDF:
                DownPdfBean downPdfBean = (DownPdfBean) msg.obj;
                downloadPdf(downPdfBean);
                break;
            case MSG_TYPE_STORAGE_PERMISSION:
                handleStoragePermission();
                break;
            case MSG_TYPE_DOWNLOAD_FILE:
                DownloadFileBean downloadFileBean = (DownloadFileBean) msg.obj;
                downloadFile(downloadFileBean);
                break;
        }
        return true;
    });
    /**
     * Callbacks supplied by the host through the setters declared below.
     */
    protected ReceivedTitleListener receivedTitleListener;
    protected OnLoadPageListener mOnLoadPageListener;
    protected boolean mFirstEnter = true;//是否是第一次加载
    /**
     * Created lazily by showVideoPopup and reused afterwards.
     */
    VideoSelectUtil mVideoSelectUtil;

    protected String mCurrentPhotoPath;//当前拍照图片路径


    /**
     * 页面加载监听器
     */
    public interface OnLoadPageListener {
        //加载页面完毕
        void onPageFinished(String url);
    }

    /**
     * 设置OnLoadPageListener
     */
    public void setOnLoadPageListener(OnLoadPageListener onLoadPageListener) {
        mOnLoadPageListener = onLoadPageListener;
    }

    /**
     * 用于获取Title
     */
    public interface ReceivedTitleListener {
        //获取Title信息
        void onReceivedTitle(String title);
    }

    /**
     * 设置ReceivedTitleListener
     */
    public void setReceivedTitleListener(ReceivedTitleListener receivedTitleListener) {
        this.receivedTitleListener = receivedTitleListener;
    }


    /**
     * Page configs keyed by what getCurrentUrl() returned when each config arrived. The share and
     * menu logic read the entry for the current URL and fall back to mWebPageConfig.
     */
    protected Map<String, WebPageConfig> mPageConfig = new HashMap<>();//页面配置信息

    protected boolean isWXPay;


    /**
     * 是否是离线数据
     * 默认是线上数据
     */
    protected boolean mIsOffline;

    /**
     * Requires a config for the current URL. With none, get returns null and this call throws
     * NullPointerException.
     */
    public String getMaterialId() {
        return mPageConfig.get(getCurrentUrl()).getMaterialId();
    }
}
