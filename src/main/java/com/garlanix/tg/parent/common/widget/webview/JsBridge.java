/*
 * Exposes native methods to the JavaScript running in a WebView, each acting on the activity that
 * owns it. Page calls arrive off the main thread, so isAppPage hands the page-URL read to the UI
 * thread and blocks until it returns. The login token is handed out only when that page belongs to
 * the app and the app URL's cookie carries a login entry. Other calls open a payment route, log
 * analytics, post a token-refresh event or close the page.
 */
package com.garlanix.tg.parent.common.widget.webview;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.h5.model.WebCallNativeEvent;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.pelratro.soft.httplibrary.cookie.WebViewCookieManager;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;

public class JsBridge {
    private Activity activity;
    private WebView webView;

    public JsBridge(Activity _activity, WebView _webView) {
        this.activity = _activity;
        this.webView = _webView;
    }

    /**
     * 页面是否为 App 自己的页面（App 域名下，或与服务器地址 AppSettings.getAppUrl() 同一主机）。
     * 前端调用接口时不在主线程，页面地址在主线程读取
     */
    public static boolean isAppPage(Activity activity, Callable<String> pageUrl) {
        // The FutureTask wraps the URL lookup so the bridge thread can wait for its result; if
        // called on the UI thread, runOnUiThread runs it at once rather than deadlocking.
        FutureTask<String> task = new FutureTask<>(pageUrl);
        activity.runOnUiThread(task);
        try {
            String url = task.get();
            return RouteParseUtils.isAppHost(url) || (url != null
                    && StringUtils.isEqual(Uri.parse(url).getHost(), Uri.parse(AppSettings.getAppUrl()).getHost()));
        } catch (Exception e) {
            // Any failure, including interruption or an error inside the callable, counts as not
            // an app page, so getNativeToken then returns an empty string.
            return false;
        }
    }

    @JavascriptInterface
    public void jumpToALiTrade(String json){
        HashMap<String, Object> payMapMap = new HashMap<>();
        // A null or empty argument leaves the empty map in place, so the route is still called
        // with a non-null map.
        payMapMap = !StringUtils.isEmpty(json) ? GsonUtils2.fromJsonThreadLocal(json, new TypeToken<HashMap<String, Object>>(){}.getType()) : payMapMap;
        RouteParseUtils.jumpToALiTrade(this.activity, payMapMap);
    }

    @JavascriptInterface
    public void finishHtml() {
        // Opens the wallet link in a new browser page before finishing this one, so the user lands
        // there instead of the previous screen.
        activity.startActivity(CommonH5ParentActivity.getBrowserIntent(activity, activity.getString(R.string.wallet_link),
                true));
        activity.finish();
    }

    @JavascriptInterface
    public void androidNativeSayHello() {
        Toast.makeText(this.activity, "android native say 'hello , world !'",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取 App 版本
     *
     * @return App 版本号 (String)
     */
    @JavascriptInterface
    public String getAppVersion() {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the app's own package lookup fails.
        return "-1";
    }

    /**
     * 获取 token（只给 App 自己的页面）
     * @return 本地用户的 token (String)
     */
    @JavascriptInterface
    public String getNativeToken() {
        String cookie = WebViewCookieManager.getInstance().getCookie(AppSettings.getAppUrl());
        //判断是否为 App 自己的页面、cookie 是否存在
        if (isAppPage(activity, webView::getUrl) && !StringUtils.isEmpty(cookie) && (cookie.contains("jtg_sso_user=") ||
                cookie.contains("jtg_com_user="))) {
            Log.e(RefreshTokenUtils.INSTANCE.getTag(), "返回前端h5-token");
            return UserLoginManager.getInstance().getSsoValue();
        } else {
            Log.e(RefreshTokenUtils.INSTANCE.getTag(), "返回前端h5-token:空串");
            return "";
        }
    }
    @JavascriptInterface
    public void refreshNativeToken() {
        //发出请求原生刷新token的通知
        EventBus.getDefault().post(new WebCallNativeEvent(1));
    }

    /**
     * 前端h5调用接口：点击导航栏返回按钮，关闭页面
     */
    @JavascriptInterface
    public void navBackClick() {
        this.activity.finish();
    }
    //前端h5调用原生埋点
    @JavascriptInterface
    public void h5CallNativeBuryingPoint(String json){
        HashMap<String, Object> payMapMap = new HashMap<>();
        payMapMap = !StringUtils.isEmpty(json) ? GsonUtils2.fromJsonThreadLocal(json, new TypeToken<HashMap<String, Object>>(){}.getType()) : payMapMap;
        // The cast throws ClassCastException if the hosting activity is not a LifecycleOwner.
        BuryingPointUtils.INSTANCE.buryingPoint((LifecycleOwner) activity,payMapMap);
    }

}
