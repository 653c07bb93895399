/*
 * Hosts an H5 page in an AgentWeb-managed offline-capable WebView and bridges that page to native
 * features. init builds the AgentWeb from the chrome client, view client and settings held in
 * fields, loads the URL, and registers this holder on the event bus when the user license is
 * accepted. After that, event-bus messages, activity results and lifecycle calls become JavaScript
 * calls on the page through the JS access entrance. The view client sends navigation back into the
 * WebView, to in-app screens or to system intents. Public methods that use mAgentWeb without a
 * null check assume init has already run.
 */
package com.garlanix.tg.parent.ui.h5.holder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.palette.PaletteManager;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel;
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.video.model.H5VideoBean;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.webview.AdBlockChecker;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.h5.hll.util.OfflineWebInitJob;
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean;
import com.garlanix.tg.parent.ui.h5.model.DownProgressBean;
import com.garlanix.tg.parent.ui.h5.model.WebEvent;
import com.garlanix.tg.parent.ui.h5.utils.ImageCompressionUtil;
import com.garlanix.tg.parent.ui.h5.utils.RxSaveImage;
import com.garlanix.tg.parent.ui.h5.utils.ShareUtils;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.BuryPointSender;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.lalamove.huolala.offline.webview.widget.EnhOfflineWebView;
import com.umeng.socialize.UMShareAPI;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;
import com.pelratro.soft.httplibrary.util.LogUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import timber.log.Timber;

public class WebHolder extends BaseWebHolder {
    /**
     * Null until init runs. Some methods guard against that and others dereference it directly.
     */
    private AgentWeb mAgentWeb;
    /**
     * Logs console output, grants geolocation, mirrors the page title into the header and applies
     * the per-URL page config whenever a title arrives.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            Timber.e("message：" + message);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Grants geolocation to every origin. Because the retain flag is false, the decision
            // is not remembered and the prompt path runs again on the next request.
            callback.invoke(origin, true, false);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("devTAG", "onReceivedTitle: " + title);
            // The header keeps its previous text for empty titles or titles starting with "user".
            // For example, a title of "user123" is ignored, while "Bill List" is shown.
            if (mTvTitle != null && !StringUtils.isEmpty(title) && !title.startsWith("user")) {
                mTvTitle.setText(title);
            }
            if (receivedTitleListener != null) {
                receivedTitleListener.onReceivedTitle(title);
            }
            // The config is looked up by the URL currently in the WebView, so it changes as the
            // page navigates. A URL with no entry passes whatever get returns for a missing key.
            initPageConfig(mPageConfig.get(getCurrentUrl()));
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Timber.e("consoleMessage：" + new Gson().toJson(consoleMessage));
            return super.onConsoleMessage(consoleMessage);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.e("加载完成:" + url);
            super.onPageFinished(view, url);
            // getAppLocation runs after every finished page, not only the first one.
            getAppLocation();
            // onPageFinished can fire while the progress is still below 100, so the listener is
            // only notified once the progress reads exactly 100.
            if (mOnLoadPageListener != null && view.getProgress() == 100) {
                mOnLoadPageListener.onPageFinished(url);
            }
            // Every finished URL is reported through BuryPointSender with upload(false).
            new BuryPointSender.BuryPointBuilder(url).build().upload(false);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // WebResourceError.getDescription needs API 23, so older devices log nothing here.
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtils2.debug("error:" + error.getDescription());
                Timber.e("web错误日志:" + error.getDescription());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is cancelled before the super call, so a page whose certificate fails is
            // not loaded.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
            if (Build.VERSION.SDK_INT >= 23) {
                Timber.e("web错误日志2:" + error.toString());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            LogUtils2.debug("shouldInterceptRequest URL:" + url);

            // The ad check runs on the lowercased URL. An ad match returns a response with null
            // MIME type, encoding and data, so nothing is rendered for that request.
            String lowerCaseAdUrl = url.toLowerCase();
            boolean isAd = AdBlockChecker.isAdUrl(mActivity, lowerCaseAdUrl);
            return isAd ? new WebResourceResponse(null, null, null) : super.shouldInterceptRequest(view, lowerCaseAdUrl);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for an empty URL leaves the load to the WebView itself.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Browser-supported schemes stay in this WebView. The method returns true because it
            // calls loadUrl itself.
            if (RouteParseUtils.isBrowserSupportScheme(url)) {
                if (url.contains("wx.tenpay.com")) {
                    isWXPay = true;
                    Map<String, String> extraHeaders = new HashMap<>();
                    // URLs containing the payment host get an extra Referer header. They also set
                    // isWXPay, which makes goBack finish the whole activity.
                    extraHeaders.put("Referer", "https://www.schoolapp.example/");
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            // In-app schemes become activity intents carrying the statistics type when one is set.
            // A null intent means nothing opens, yet true is still returned, so the WebView never
            // tries the URL.
            if (RouteParseUtils.isInternalSupportScheme(url)) {
                Intent targetIntent = RouteParseUtils.getTargetIntent(mActivity, url);
                if (targetIntent != null) {
                    if (mMaiDianType != null)
                        targetIntent.putExtra(BaiduStatService.MaiDianType, mMaiDianType);
                    mActivity.startActivity(targetIntent);
                }
            } else if (("tgparent").equals(Uri.parse(url).getScheme())) {
                Intent targetIntent = RouteParseUtils.getTargetIntent(mActivity, url);
                if (targetIntent != null)
                    mActivity.startActivity(targetIntent);
            } else {
                // Any other scheme is handed to the system, for example a dialer or market link.
                RouteParseUtils.jumpSystemIntent(mActivity, url);
            }
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload delegates to the string version, so both API levels share
            // one routing path.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    };

    private AbsAgentWebSettings mAgentWebSettings = new AbsAgentWebSettings() {
        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {

        }

        @Override
        public IAgentWebSettings toSetting(WebView webView) {
            // super runs first so the base defaults are applied and getWebSettings is ready before
            // the overrides below.
            super.toSetting(webView);
            WebSettings webSetting = getWebSettings();
            // LOAD_NO_CACHE fetches every page from the network rather than the HTTP cache.
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setUseWideViewPort(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 打开应用内window.open
            // 增加app前端交互方法注入
            webView.addJavascriptInterface(new JsBridge(mActivity, webView), "APP");
            webView.addJavascriptInterface(new JsBridge(mActivity, webView), "jsInterface");

            webSetting.setJavaScriptEnabled(true);
            webSetting.setAllowFileAccess(true);
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setDisplayZoomControls(false);

            // Appends a space, the app name, a slash and the version name to the existing user
            // agent, so pages can detect that they run inside the app.
            String userungid = AppInfoUtils.getAppName(mActivity);
            String version = AppInfoUtils.getVersionName(mActivity);
            getWebSettings().
                    setUserAgentString(getWebSettings().getUserAgentString() + " " + userungid + "/" + version);

            // Mixed-content mode and third-party cookies exist only from API 21. On those devices,
            // HTTPS pages may load HTTP resources and set cross-site cookies.
            if (Build.VERSION.SDK_INT >= 21) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }
            return this;
        }
    };

    public WebHolder(BaseActivity activity, View contentView) {
        super(activity, contentView);
    }

    private void getAppLocation() {
        StringBuilder builder = new StringBuilder();
        // The cached location is read once into bean. A null bean gives empty coordinates.
        LocationBean bean = LocationManager.getInstance().getCachedLocation();
        try {
            builder.append("{")
                    .append("latitude")
                    .append(":")
                    .append(LocationManager.getInstance().getCachedLocation() == null ? "" : bean.getLat())
                    .append(",")
                    .append("longitude")
                    .append(":")
                    .append(bean == null ? "" : bean.getLat())
                    .append(",")
                    .append("success")
                    .append(":")
                    .append(bean == null ? 1 : 2)
                    .append("}");
            // The JSON object holds the coordinates with success set to "1" when a cached location
            // exists and "2" when it does not.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("latitude", bean == null ? "" : bean.getLat());
            jsonObject.put("longitude", bean == null ? "" : bean.getLng());
            jsonObject.put("success", bean == null ? "2" : "1");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long-pressing an image, or a link wrapping an image, opens a three-item menu. The item index
     * selects preview, share or save to gallery. Returning true consumes the press, and false lets
     * other hit types get default handling.
     */
    private void setOnLongClickListener() {
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setOnLongClickListener(v -> {
            final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            //如果是图片类型或者是带有图片链接的类型
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 弹出图片操作的对话框
                new AlertDialog.Builder(mActivity)
                        .setItems(new String[]{"查看大图", "发送给朋友", "保存到相册"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //获取图片的路径：
                                String saveImgUrl = hitTestResult.getExtra();
                                switch (which) {
                                    case 0:
                                        PreviewActivity.startActivity(mActivity,saveImgUrl);
                                        break;
                                    case 1:
                                        ShareUtils.shareNetImage(mActivity,saveImgUrl);
                                        break;
                                    case 2:
                                        RxSaveImage.saveImageToGallery(mActivity, saveImgUrl,saveImgUrl);
                                        break;
                                }
                            }
                        }).show();
                return true;
            }
            return false;
        });
    }

    /**
     * Maps the activity result code to the state the page expects: 3 gives 2, 1 gives 1, 4 gives
     * 3, and anything else gives 0. For example, resultCode 4 calls payInvoiceCB(3).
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
        if (mAgentWeb != null) {
            // The web life cycle is resumed before the call so the page is active when the
            // callback arrives.
            mAgentWeb.getWebLifeCycle().onResume();
            mAgentWeb.getJsAccessEntrace().callJs("javascript:payInvoiceCB(" + paystate + ")");
        }
    }

    private void uploadHeadImg(String imgPath) {
        // The manager is released before a new listener is added. A random UUID serves as the task
        // id, so each upload is a distinct task.
        UploadManager.getInstance().release();
        UploadManager.getInstance().addUploadListener(new ImageUploadListener());
        UploadModel uploadModel = new UploadModel(imgPath, UUID.randomUUID().toString());
        uploadModel.setCoverImagePath(imgPath);
        uploadModel.setStatus(UploadStatus.UPLOAD);
        UploadManager.getInstance().upload(uploadModel);
    }

    /**
     * Calls the page's global appDidEnterBackground function through a javascript: URL. mAgentWeb
     * must already exist.
     */
    public void appDidEnterBackground(){
        LogUtils2.debug("call--h5", "---appWillEnterForeground");
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.loadUrl("javascript:appDidEnterBackground()");
    }
    public void appWillEnterForeground(){
        LogUtils2.debug("call--h5", "---appWillEnterForeground");
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.loadUrl("javascript:appWillEnterForeground()");
    }
    /**
     * name is placed into the call unquoted, so callers must pass a valid JavaScript expression
     * such as a quoted string or JSON.
     */
    public void callDownloadEvent(String name){
        Log.d("TAG","callDownloadEvent: "+name);
        mAgentWeb.getJsAccessEntrace().callJs("javascript:callDownloadEvent("+name+")");
    }
    public boolean canGoBack(){
        if(mAgentWeb!=null) {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            return webView.canGoBack();
        }
        return false;
    }

    /**
     * progress goes in unquoted. The DownProgressBean handler passes a JSON object literal here.
     */
    public void downLoadProgress(String progress) {
        Log.d("TAG","downLoadProgress: "+progress);
        mAgentWeb.getJsAccessEntrace().callJs("javascript:downLoadProgress("+progress+")");
    }
    /**
     * Dispatches event-bus WebEvents by eventType. successOrderId carries the payload, whether
     * that is an order id, a URL, progress JSON or a file URL. Types outside 1 to 10 are ignored.
     */
    @Subscribe
    public void  eventMessage(WebEvent event){
        switch (event.eventType){
            case 1:
                mAgentWeb.getUrlLoader().reload();
                break;
            case 2:
                mAgentWeb.getJsAccessEntrace().callJs("javascript:orderPayCallBack("+event.successOrderId+")");
                break;
            case 3:
                mAgentWeb.getUrlLoader().loadUrl(event.successOrderId);
                break;
            case 4:
                // Probes back history one step at a time, up to ten steps. For example, with three
                // entries behind the page, canGoBackOrForward(-4) fails, depth becomes -3, the
                // WebView rewinds three steps and then loads the URL. With ten or more entries
                // behind, the loop ends without a break, depth stays 0 and no rewind happens.
                int depth = 0;
                WebView viewWeb = mAgentWeb.getWebCreator().getWebView();
                int goBack = -1;
                for (; goBack >= -10; goBack--) {
                    if (!viewWeb.canGoBackOrForward(goBack)) {
                        depth = goBack + 1;
                        break;
                    }
                }
                if (depth < 0) {
                    mAgentWeb.getWebCreator().getWebView().goBackOrForward(depth);
                }
                mAgentWeb.getUrlLoader().loadUrl(event.successOrderId);
                break;
            case 5:
                // 续签后的 token 只交给 App 自己的页面
                if (!JsBridge.isAppPage(mActivity, this::getCurrentUrl)) break;
                Log.e(RefreshTokenUtils.instance.getTag(),"javascript:getRefreshToken(xxx)");
                // The SSO value is wrapped in single quotes and run inside an immediately invoked
                // function.
                String script = "javascript:getRefreshToken('"+ UserLoginManager.getInstance().getSsoValue() + "');";
                mAgentWeb.getJsAccessEntrace().callJs("javascript: (function() { " +script+ "})();");
                break;
            case 6:
                downLoadProgress(event.successOrderId);
                break;
            case 7:
                mAgentWeb.getJsAccessEntrace().callJs("javascript:callRefresh()");
                break;
            case 8:
                mAgentWeb.getJsAccessEntrace().callJs("javascript:responseStoragePermission("+event.successOrderId+")");
                break;
            case 9:
                callDownloadEvent(event.successOrderId);
                break;
            case 10:
                // Unlike callDownloadEvent, openFileDialog wraps its argument in double quotes, so
                // a plain URL string is expected.
                openFileDialog(event.successOrderId);
                break;
        }
    }
    public void openFileDialog(String url){
        Log.d("TAG","openFileDialog: "+url);
        mAgentWeb.getJsAccessEntrace().callJs("javascript:openFileDialog(\""+url+"\")");


    }
    @Override
    protected String getCurrentUrl() {
        // Returns an empty string before init, so page-config lookups and JsBridge checks never
        // see a null from this method.
        if (mAgentWeb != null) return mAgentWeb.getWebCreator().getWebView().getUrl();
        return "";
    }

    /**
     * 点击返回
     */
    public void goBack() {
        // When the last load went through the payment branch, going back also finishes the
        // activity and clears the flag. The upload manager is released whether or not a WebView
        // exists.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().goBack();
            if (isWXPay) {
                mActivity.finish();
                isWXPay = false;
            }
        }
        UploadManager.getInstance().release();
    }

    /**
     * 初始化
     */
    public void init(String loadUrl, String bizType) {
        // Offline resources are only initialised when a bizType is given. A null bizType loads the
        // URL online through the same WebView class.
        OfflineWebInitJob offlineWebInitJob = new OfflineWebInitJob();
        if (bizType != null) {
            offlineWebInitJob.initAll(mActivity.getApplicationContext(), loadUrl, bizType);
        }
        EnhOfflineWebView enhOfflineWebView = new EnhOfflineWebView(mActivity);
        // -1, -1 is MATCH_PARENT for both dimensions. AgentWeb builds the chain with the field
        // clients and settings, so any setWebChromeClient call has to come before init.
        mAgentWeb = AgentWeb.with(mActivity)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(mActivity.getResources().getColor(R.color.colorPrimary))
                .setWebView(enhOfflineWebView)
                .setAgentWebWebSettings(mAgentWebSettings)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)

                .interceptUnkownUrl() // 拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(loadUrl);
        // The offline flag is read only after go(loadUrl) has started the load.
        this.mIsOffline = enhOfflineWebView.getIsOffline();

        // 百度移动统计
        if (AppSettings.isUserLicenseAccepted()) {
            StatService.trackWebView(mActivity, mAgentWeb.getWebCreator().getWebView(), mWebChromeClient);
            PaletteManager.getInstance().init(mActivity);
            EventBusUtils.register(this);
        }
        // An extra WebJsInterface object from the base holder is added under the name jsInterface
        // through AgentWeb's interface holder.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("jsInterface", new BaseWebHolder.WebJsInterface());
        if (mTvMenu != null) {
            mTvMenu.setOnClickListener(v -> {
                mAgentWeb.getJsAccessEntrace().callJs("javascript:clickMenu()");
            });
        }
        // Installed last because it needs the WebView that createAgentWeb produced.
        setOnLongClickListener();
    }

    /**
     * js处理返回按钮
     */
    public void jsHandleBackButton() {
        mAgentWeb.getJsAccessEntrace().callJs("javascript:clickBackButton()");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** attention to this below ,must add this**/
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
        // The video selector gets every result first and then receives a callback bound to this
        // holder.
        if (mVideoSelectUtil != null) {
            mVideoSelectUtil.onActivityResult(requestCode, resultCode, data);
            mVideoSelectUtil.setMCallBack(new WebHolderResultCallback(this));
        }
        // Request code 4641 carries a payment result, 4 reloads the page, 0 handles a camera photo
        // at mCurrentPhotoPath, and 3 handles picked images. Both image paths compress the file,
        // then upload it, and the upload listener dismisses the loading dialog.
        if (requestCode == 4641) {
            updatePayResult(resultCode);
            return;
        } else if (requestCode == 4) {
            if (mAgentWeb != null)
                mAgentWeb.getWebCreator().getWebView().reload();
            return;
        } else if (requestCode == 0) {
            // 跳转系统相机
            showLoadingDialog("");
            ImageCompressionUtil.INSTANCE.lubanCompression(
                    mActivity,
                    mCurrentPhotoPath,
                    imgPath -> {
                        mActivity.showLoadingDialog("");
                        uploadHeadImg(imgPath); // 上传图片
                        return null;
                    }
            );
        } else if (requestCode == 3) {
            // Only the first picked image is uploaded. A null intent or an empty list does
            // nothing.
            List<ImageItem> list = data == null ? null : (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
            if (list != null && list.size() > 0) {
                showLoadingDialog("");
                ImageCompressionUtil.INSTANCE.lubanCompression(
                        mActivity,
                        list.get(0).imagePath,
                        imgPath -> {
                            mActivity.showLoadingDialog("");
                            uploadHeadImg(imgPath); // 上传图片
                            return null;
                        }
                );
            }
        }
    }

    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (AppSettings.isUserLicenseAccepted()) {
            EventBusUtils.unregister(this);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb != null) {
            return mAgentWeb.handleKeyEvent(keyCode, event);
        }
        return false;
    }

    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    public void onResume() {
        // routerCallBack is skipped on the first resume because mFirstEnter is still true then. It
        // is cleared at the end, so every later resume notifies the page.
        dismissLoadingDialog();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
            if (!mFirstEnter) {
                mAgentWeb.getJsAccessEntrace().callJs("javascript:routerCallBack()");
            }
        }
        mFirstEnter = false;
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Reloads only on a resume-driven refresh after the first entry, and only for URLs
        // containing one of three path fragments. Any other page is left untouched.
        if (mAgentWeb != null && !mFirstEnter) {
            String mUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
            if (mUrl != null && mUrl.contains("active/vote")
            ) {
                mAgentWeb.getWebCreator().getWebView().reload();
            }
            if (mUrl != null && mUrl.contains("pagesVice/billList/billList")
            ) {
                mAgentWeb.getWebCreator().getWebView().reload();
            }
            if (mUrl != null && mUrl.contains("iconExchange/signCourtesy")
            ) {
                mAgentWeb.getWebCreator().getWebView().reload();
            }
        }
    }

    public void reload() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
    }

    /**
     * 在已初始化的页面中打开新地址
     */
    public void loadUrl(String loadUrl) {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl(loadUrl);
        }
    }

    /**
     * Only replaces the field. init reads it, so this must be called before init to take effect.
     */
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.mWebChromeClient = webChromeClient;
    }

    public WebHolder(BaseActivity activity, Fragment fragment, int fragmentIndex, View contentView) {
        super(activity, fragment, fragmentIndex, contentView);
    }

    @Subscribe
    public void eventMessage(String event) {
        // Only this exact string triggers the page's material refresh. Any other string event is
        // ignored.
        if (event.equals("微信分享返回")) {
            mAgentWeb.getJsAccessEntrace().callJs("javascript:callMaterialRefresh()");
        }
    }

    @Subscribe
    public void eventMessage(DownProgressBean event) {
        // The progress bean is serialised to JSON and passed unquoted, so the page receives an
        // object literal.
        String progress=new Gson().toJson(event);
        downLoadProgress(progress);
    }

    /**
     * Upload callbacks are posted to the UI thread before touching the dialog or the WebView.
     * Progress updates are ignored.
     */
    class ImageUploadListener implements IUploadListener {

        @Override
        public void onFailure(String id, Throwable error) {
            mActivity.runOnUiThread(() -> {
                dismissLoading();
            });
        }

        @Override
        public void onSuccess(String taskId, Object url) {
            mActivity.runOnUiThread(() -> {
                onImageUploaded(url);
            });
        }

        @Override
        public void onProgressChange(String taskId, int progress) {

        }

        private void dismissLoading() {
            WebHolder.this.mActivity.dismissLoadingDialog();
        }

        private void onImageUploaded(Object url) {
            WebHolder.this.mActivity.dismissLoadingDialog();
            // The uploaded URL's string form is sent in double quotes to getImageWithImageURL. It
            // is skipped if the URL is null or the WebView was never created.
            if (url != null && mAgentWeb != null) {
                mAgentWeb.getJsAccessEntrace().callJs("javascript:getImageWithImageURL(\"" + url.toString() + "\")");
            }
        }
    }

    /**
     * Returns Unit (null here) so it can serve as a Kotlin callback. On success, the result is
     * cast to UploadVideoModel and its upload URL and thumbnail go to getVideoUrl as JSON. On
     * failure, the exception message is shown as a toast.
     */
    public Unit handleVideoUploadResult(ComponentResponseBean componentResponseBean) {
        dismissLoadingDialog();
        if (componentResponseBean.isSuccess()) {
            H5VideoBean h5VideoBean = new H5VideoBean(((UploadVideoModel) componentResponseBean.getResult()).getUploadUrl(), ((UploadVideoModel) componentResponseBean.getResult()).getUploadThumb());
            mAgentWeb.getJsAccessEntrace().callJs("javascript:getVideoUrl(" + new Gson().toJson(h5VideoBean) + ")");
        } else {
            ToastHelper.showShortToast(componentResponseBean.getE().getMessage());
        }
        return null;
    }
}
