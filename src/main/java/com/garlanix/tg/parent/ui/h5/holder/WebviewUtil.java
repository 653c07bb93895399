/*
 * Hosts a WebView inside the holder's container and bridges it to native features by loading
 * "javascript:" URLs that call functions on the page. init must run first: it creates mWebView,
 * attaches the chrome and view clients, loads the URL and registers for WebEvent bus messages,
 * which onDestroy unregisters. Navigation goes through the view client, which blocks ad requests
 * and routes URLs to the WebView, to internal screens or to system intents. Activity results drive
 * payment callbacks, reloads, and a camera or gallery image flow of compress, upload and pass the
 * URL to the page; video component results come back through WebviewUtilResultCallback. The
 * WebView, isWXPay and mFirstEnter are shared across these paths.
 */
package com.garlanix.tg.parent.ui.h5.holder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.palette.PaletteManager;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel;
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils;
import com.garlanix.tg.parent.common.utils.SslDialogUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.video.model.H5VideoBean;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.webview.AdBlockChecker;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean;
import com.garlanix.tg.parent.ui.h5.model.WebEvent;
import com.garlanix.tg.parent.ui.h5.utils.ImageCompressionUtil;
import com.garlanix.tg.parent.ui.h5.utils.RxSaveImage;
import com.garlanix.tg.parent.ui.h5.utils.ShareUtils;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.pelratro.soft.httplibrary.util.LogUtils2;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class WebviewUtil extends BaseWebHolder {
    /**
     * Null until init runs. onPause, onResume, goBack and getCurrentUrl check for null; canGoBack,
     * eventMessage, downLoadProgress and the component result path do not, so they must only be
     * called after init.
     */
    private WebView mWebView;

    public WebviewUtil(BaseActivity activity, View view) {
        super(activity, view);
    }


    public WebviewUtil(BaseActivity activity, Fragment fragment, int requestCode, View view) {
        super(activity, fragment, requestCode, view);
    }


    /**
     * Builds and configures the WebView, then loads url. The chrome client is read from
     * mWebChromeClient at this point, so setWebChromeClient only takes effect if it is called
     * before init.
     */
    public void init(String url) {
        mWebView = new WebView(mActivity, null);
        mContainer.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)); //增加webView
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        //标识用户代理,告知服务器当前的客户端具体是什么
        String userAgent = settings.getUserAgentString();
        // Appends " <app name>/<version name>" to the default user agent so the server can tell
        // requests from this app apart from plain browser requests.
        String newUserAgent = userAgent + " " + AppInfoUtils.getAppName(mActivity) + "/" + AppInfoUtils.getVersionName(mActivity);
        settings.setUserAgentString(newUserAgent);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are turned on only on API 21 and above; older devices keep the
            // default.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.loadUrl(url);
        PaletteManager.getInstance().init(mActivity);
        // Page scripts reach native code through the name "jsInterface".
        mWebView.addJavascriptInterface(new WebJsInterface(), "jsInterface");
        if (mTvMenu != null) {
            // The menu button does no native work; it only calls the page's clickMenu().
            mTvMenu.setOnClickListener(v -> mWebView.loadUrl("javascript:clickMenu()"));
        }
        // Registers eventMessage as an event bus subscriber; onDestroy must unregister it so the
        // bus does not keep this holder alive.
        EventBusUtils.register(this);
        setOnLongClickListener();
    }

    /**
     * Sends the cached location to the page's appLocation(). With a fix it sends {latitude,
     * longitude, success:"1"}; with no cached location both coordinates are empty strings and
     * success is "2". It runs on every onPageFinished, so each finished page gets the latest
     * cached value, never a fresh lookup. Any JSON error is only printed.
     */
    private void getAppLocation() {
        StringBuilder stringBuilder = new StringBuilder();
        LocationBean bean = LocationManager.getInstance().getCachedLocation();
        try {
            stringBuilder.append("{").append("latitude").append(":").append(LocationManager.getInstance().getCachedLocation() == null ? "" : bean.getLat()).append(",").append("longitude").append(":").append(bean == null ? "" : bean.getLat()).append(",").append("success").append(":").append(bean == null ? 1 : 2).append("}");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("latitude", bean == null ? "" : bean.getLat());
            jsonObject.put("longitude", bean == null ? "" : bean.getLng());
            jsonObject.put("success", bean == null ? "2" : "1");
            if (mWebView != null) {
                mWebView.loadUrl("javascript:appLocation(" + jsonObject + ")");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected String getCurrentUrl() {
        if (mWebView != null) {
            return mWebView.getUrl();
        } else {
            return "";
        }
    }

    /**
     * Goes back one history step. If isWXPay was set when shouldOverrideUrlLoading loaded a
     * payment URL, the whole activity is also finished and the flag cleared. UploadManager is
     * released on every call, even when there is no WebView.
     */
    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
            if (isWXPay) {
                mActivity.finish();
                isWXPay = false;
            }
        }
        UploadManager.getInstance().release();
    }


    /**
     * Throws before init, because mWebView is still null.
     */
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }


    /**
     * Pauses the WebView first, then tells the page it went to the background.
     */
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.loadUrl("javascript:appDidEnterBackground()");
        }
    }


    /**
     * mFirstEnter skips routerCallBack on the first resume after creation. Every later resume
     * calls routerCallBack before appWillEnterForeground. The flag is cleared even when there is
     * no WebView.
     */
    public void onResume() {
        dismissLoadingDialog();
        if (mWebView != null) {
            mWebView.onResume();
            if (!mFirstEnter) {
                mWebView.loadUrl("javascript:routerCallBack()");
            }
            mWebView.loadUrl("javascript:appWillEnterForeground()");
        }
        mFirstEnter = false;
    }


    /**
     * Only replaces the field; a WebView already built by init keeps the client it was given.
     */
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        mWebChromeClient = webChromeClient;
    }

    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        EventBusUtils.unregister(this);
    }


    // 设置webchromeClient;
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissionsCallback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // 始终允许访问位置
            callback.invoke(origin, true, false);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("yanbinTAG", "onReceivedTitle2: " + title);
            // The native title ignores empty titles and titles starting with "user". The listener
            // still gets every title, and the page config for the current URL is applied on each
            // title change.
            if (mTvTitle != null && !StringUtils.isEmpty(title) && !title.startsWith("user")) {
                mTvTitle.setText(title);
            }
            if (receivedTitleListener != null) {
                receivedTitleListener.onReceivedTitle(title);
            }
            initPageConfig(mPageConfig.get(getCurrentUrl()));
        }
    };

    /**
     * View client that handles page-finished work, SSL errors, ad blocking and URL routing.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            //获取定位信息
            getAppLocation();
            // onPageFinished can fire before the page is fully loaded; the listener is told only
            // when progress is 100. Location is pushed to the page on every call.
            if (mOnLoadPageListener != null && webView.getProgress() == 100) {
                mOnLoadPageListener.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // The error description is logged only on API 23 and above.
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtils2.debug("error:" + webResourceError.getDescription());
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Does not call proceed or cancel here; the handler goes to the dialog, which resolves
            // it.
            SslDialogUtils.showTencentSslErrorDialog(mActivity, sslErrorHandler);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            LogUtils2.debug("shouldInterceptRequest URL:" + url);
            // The URL is lowercased before the ad check, and the lowercased form is also what
            // super receives.
            url = url.toLowerCase();
            if (AdBlockChecker.isAdUrl(mActivity, url)) {
                // A response with null MIME type, encoding and data stands in for ad URLs, so they
                // never load.
                return new WebResourceResponse(null, null,
                        null);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView load an empty URL itself. Every other branch
            // returns true, so the app decides where the URL goes.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Browser-supported schemes load in this WebView. A payment URL also sets isWXPay,
            // which goBack uses, and carries a fixed Referer header.
            if (RouteParseUtils.isBrowserSupportScheme(url)) {
                if (url.contains("wx.tenpay.com")) {
                    isWXPay = true;
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", "https://www.parent-app.example/");
                    webView.loadUrl(url, map);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            } else if (RouteParseUtils.isInternalSupportScheme(url)) {
                Intent intent = RouteParseUtils.getTargetIntent(mActivity, url);
                if (intent != null) {
                    // Passes on the tracking type, if set, to the opened screen.
                    if (mMaiDianType != null) {
                        intent.putExtra(BaiduStatService.MaiDianType, mMaiDianType);
                    }
                    mActivity.startActivity(intent);
                }
                return true;
            } else {
                // Any other scheme is handed to the system through an intent and is not loaded
                // here.
                RouteParseUtils.jumpSystemIntent(mActivity, url);
                return true;
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On API 21 and above the request form delegates to the String overload, so both paths
            // route URLs the same way.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    };

    /**
     * Public entry used by WebviewUtilResultCallback.
     */
    public Unit handleComponentResult(ComponentResponseBean bean) {
        return onComponentResult(bean);
    }

    /**
     * On success the result must be an UploadVideoModel. Its upload URL and thumbnail go as JSON,
     * for example {"...":url,"...":thumb}, to the page's getVideoUrl(). On failure the exception
     * message is shown as a toast and the page is not told.
     */
    private Unit onComponentResult(ComponentResponseBean bean) {
        dismissLoadingDialog();
        if (bean.isSuccess()) {
            mWebView.loadUrl("javascript:getVideoUrl(" + new Gson().toJson(new H5VideoBean(((UploadVideoModel) bean.getResult()).getUploadUrl(), ((UploadVideoModel) bean.getResult()).getUploadThumb())) + ")");
        } else {
            ToastHelper.showShortToast(bean.getE().getMessage());
        }
        return null;
    }


    /**
     * 设置长按监听
     */
    private void setOnLongClickListener() {
        // Only long presses on image hit types open the three-item dialog and consume the event.
        // Returning false for anything else keeps the default long-press handling.
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {//判断点击的是图片
                new AlertDialog.Builder(mActivity).setItems(new String[]{"查看大图", "发送给朋友", "保存到相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String imgUrl = hitTestResult.getExtra();
                        // The item order matches the array above: 0 opens the preview, 1 shares
                        // the image and 2 saves it to the gallery. The image URL is used both as
                        // the source and as the save name.
                        switch (which) {
                            case 0:
                                PreviewActivity.startActivity(mActivity, imgUrl);
                                break;
                            case 1:
                                ShareUtils.shareNetImage(mActivity, imgUrl);
                                break;
                            case 2:
                                RxSaveImage.saveImageToGallery(mActivity, imgUrl, imgUrl);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                return true;
            }
            return false;
        });
    }


    @Subscribe
    public void eventMessage(WebEvent event) {
        switch (event.eventType) {
            case 1:
                mWebView.reload();
                break;
            case 2:
                // JSONObject.quote turns the SSO value into a JavaScript string literal with
                // escaping.
                mWebView.loadUrl("javascript:orderPayCallBack(" + JSONObject.quote(UserLoginManager.getInstance().getSsoValue()) + ")");
                break;
            case 3: {
                mWebView.loadUrl(event.successOrderId);
            }
            break;
            case 4: {
                // Probes up to 10 steps back. With 3 back entries, canGoBackOrForward(-1) to (-3)
                // are true and (-4) is false, so steps becomes -3 and the WebView jumps to its
                // oldest entry before loading the URL. With no history, or with all 10 steps
                // available, steps stays 0 and the URL loads with no jump.
                int steps = 0;
                int start = -1;
                int end = -10;
                while (start >= end) {
                    if (mWebView.canGoBackOrForward(start)) {
                        start--;
                    } else {
                        steps = start + 1;
                        break;
                    }
                }
                if (steps < 0) {
                    mWebView.goBackOrForward(steps);
                }
                mWebView.loadUrl(event.successOrderId);
            }
            break;
            case 5:
                // The SSO value sits inside single quotes without escaping, and the call is
                // wrapped in an immediately invoked function.
                String js = "javascript:getRefreshToken('" + UserLoginManager.getInstance().getSsoValue() + "');";
                String newJs = "javascript: (function() { " + js + "})();";
                // Only a placeholder is logged, not the token.
                Log.e(RefreshTokenUtils.instance.getTag(), "javascript:getRefreshToken(xxx)");
                mWebView.loadUrl(newJs);
                break;
            case 6:
                downLoadProgress(event.successOrderId);
                break;
            case 7:
                mWebView.loadUrl("javascript:callRefresh()");
                break;

            case 8:
                mWebView.loadUrl("javascript:responseStoragePermission(" + event.successOrderId + ")");
                break;
            case 9:
                mWebView.loadUrl("javascript:callDownloadEvent(" + event.successOrderId + ")");
                break;
            case 10:
                mWebView.loadUrl("javascript:openFileDialog(\"" + event.successOrderId + "\")");
                break;
        }
    }

    /**
     * progress goes into the call as-is, so it must already be a JavaScript literal such as 42.
     */
    public void downLoadProgress(String  progress) {
        Log.d("TAG", "downLoadProgress: "+progress);
        mWebView.loadUrl("javascript:downLoadProgress("+progress+")");
    }

    /**
     * 支付结果
     */
    private void updatePayResult(int resultCode) {
        int paystate = 0;
        if (resultCode == 3) {
            paystate = 2;
        } else if (resultCode == 1) {
            paystate = 1;
        } else if (resultCode == 4) {
            paystate = 3;
        }
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.loadUrl("javascript:payInvoiceCB(" + paystate + ")");
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK sees every result first, whatever the request code.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
        if (mVideoSelectUtil != null) {
            mVideoSelectUtil.onActivityResult(requestCode, resultCode, data);
            // Sets the callback that sends component results to handleComponentResult.
            mVideoSelectUtil.setMCallBack(new WebviewUtilResultCallback(this));
        }
        // 4641 handles the payment result, 4 reloads the page, 0 is a camera photo at
        // mCurrentPhotoPath, and 3 is a gallery pick.
        if (requestCode == 4641) {
            updatePayResult(resultCode);
        } else if (requestCode == 4) {
            if (mWebView != null) {
                mWebView.reload();
            }
        } else if (requestCode == 0) {
            // 拍照回调
            showLoadingDialog("");
            // The photo is compressed first; the compressed path is then uploaded with a loading
            // dialog on the activity.
            ImageCompressionUtil.INSTANCE.lubanCompression(
                    mActivity,
                    mCurrentPhotoPath,
                    path -> {
                        mActivity.showLoadingDialog("");
                        uploadHeadImg(path);
                        return null;
                    }
            );
        } else if (requestCode == 3) {
            // 相册回调
            List<ImageItem> pathList = data == null ? null : (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
            if (pathList != null && pathList.size() > 0) {
                showLoadingDialog("");
                ImageCompressionUtil.INSTANCE.lubanCompression(
                        mActivity,
                        pathList.get(0).imagePath,
                        path -> {
                            mActivity.showLoadingDialog("");
                            uploadHeadImg(path);
                            return null;
                        }
                );
            }
        }
    }

    /**
     * Calls release before registering a new listener and starting the upload. Each upload gets a
     * random UUID as its key, so no two uploads share a key.
     */
    private void uploadHeadImg(String path) {
        UploadManager.getInstance().release();
        UploadManager.getInstance().addUploadListener(new WebviewUploadListener());
        UploadModel uploadModel = new UploadModel(path, UUID.randomUUID().toString());
        uploadModel.setCoverImagePath(path);
        uploadModel.setStatus(UploadStatus.UPLOAD);
        UploadManager.getInstance().upload(uploadModel);
    }

    /**
     * Upload callbacks may come off the main thread, so UI work is posted with runOnUiThread.
     * Progress updates are ignored.
     */
    class WebviewUploadListener implements IUploadListener {

        @Override
        public void onProgressChange(final String key, int progress) {
        }

        @Override
        public void onSuccess(final String key, final Object response) {
            mActivity.runOnUiThread(() -> showUploadedImage(response));
        }

        @Override
        public void onFailure(final String key, final Throwable e) {
            mActivity.runOnUiThread(() -> dismissLoading());
        }

        private void dismissLoading() {
            mActivity.dismissLoadingDialog();
        }

        /**
         * Always dismisses the loading dialog. A null response stops there; otherwise the
         * response's toString() goes inside double quotes to getImageWithImageURL() on the page.
         */
        private void showUploadedImage(Object response) {
            mActivity.dismissLoadingDialog();
            if (response == null) {
                return;
            }
            if (mWebView != null) {
                mWebView.onResume();
                Log.d("回调地址", response.toString() + "-1111--");
                mWebView.loadUrl("javascript:getImageWithImageURL(\"" + response.toString() + "\")");
            }
        }

    }


}
