/*
 * Holds the process-wide HTTP login state in static fields. init stores the Application and an
 * IHttpOperator and prepares WebViewCookieManager. initCommonHeaders then reads app and device
 * details through the stored Application and registers them with ParamsInterceptor as shared
 * headers. setToken and saveSsoValue add the token header, while logout and both re-login-failure
 * entry points drop it and hand control to the operator's onAutoLoginFailed. autoLogin also
 * delegates to the operator, so init must run before any of these calls or the static fields are
 * still null.
 */
package com.pelratro.soft.httplibrary;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RomUtils;
import com.pelratro.soft.httplibrary.bean.IHttpResult;
import com.pelratro.soft.httplibrary.cookie.WebViewCookieManager;
import com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;

public class AccountManager {

    public static Application application;
    public static IHttpOperator httpOperator;

    private AccountManager() {
    }

    /**
     * 更新用户登录身份信息
     *
     * @param token 用户登录身份信息
     */
    public static void setToken(String token) {
        // The protocol type header is added next to the token on every call, so any token update
        // also sets it.
        ParamsInterceptor.addHeader("PROTOCOL-TYPE", "ANDROID-PROTOCOL");
        ParamsInterceptor.addHeader("PROTOCOL-TOKEN", token);
    }

    /**
     * 自动登录
     */
    public static Observable<IHttpResult> autoLogin() {
        return httpOperator.autoLogin();
    }

    /**
     * 初始化对象
     *
     * @param app
     */
    public static void init(Application app, IHttpOperator operator) {
        WebViewCookieManager.getInstance().init(app);
        application = app;
        httpOperator = operator;
    }

    /**
     * 初始化公共的Headers参数
     */
    public static void initCommonHeaders() {
        // Only the UTF-8 encoding step can raise UnsupportedEncodingException; if it does, headers
        // added before it stay set and the ones from carrier onward are skipped.
        try {
            ParamsInterceptor.addHeader("portChannel", "1");
            ParamsInterceptor.addHeader("platform", "2");
            //获取渠道
            ParamsInterceptor.addHeader("channel", AppInfoUtils.getChannel(application));
            //adid
            ParamsInterceptor.addHeader("adid", AppInfoUtils.getDeviceId(application));
            //获取deviceid
            ParamsInterceptor.addHeader("deviceid", AppInfoUtils.getUniqueId(application));
            //获取版本号
            ParamsInterceptor.addHeader("version", AppInfoUtils.getVersionName(application));
            //获取手机系统参
            ParamsInterceptor.addHeader("operatingSystem", "Android");
            //获取手机系统版本
            ParamsInterceptor.addHeader("operatingSystemVersion", AppInfoUtils.getOsVersion());
            //获取ip设置;
            ParamsInterceptor.addHeader("ip", NetworkUtils.getIPAddress(true));
            //获取UserAgent
            ParamsInterceptor.addHeader("user-agent", AppInfoUtils.getUserAgent(application));
            //carrier
            ParamsInterceptor.addHeader("carrier", urlEncode(PhoneUtils.getSimOperatorByMnc()));
            //phone-type
            ParamsInterceptor.addHeader("phone-type", AppInfoUtils.getDeviceModel());
            // 设备厂商
            ParamsInterceptor.addHeader("equipmentManufacturer", android.os.Build.MANUFACTURER);
            // 设备品牌
            ParamsInterceptor.addHeader("equipmentBrand", urlEncode(RomUtils.getRomInfo().getName()));
        } catch (UnsupportedEncodingException e) {
            Log.d("TAG", "initCommonHeader: " + e.toString());
        }
    }

    /**
     * 通知自动登录失败
     */
    public static void notifyAutoLoginFailed() {
        httpOperator.onAutoLoginFailed();
    }

    /**
     * 保存登录令牌，之后的请求都带上它
     */
    public static void saveSsoValue(String ssoValue) {
        setToken(ssoValue);
    }

    /**
     * 退出账号：去掉令牌并交给登录操作处理（回到登录页）
     */
    public static void logout() {
        // The token entry is dropped before the operator is notified; handleReLoginFailed and
        // onReLoginFailed both end up on this same path.
        ParamsInterceptor.removeParam("PROTOCOL-TOKEN");
        notifyAutoLoginFailed();
    }

    /**
     * 自动登录失败
     */
    public static void handleReLoginFailed() {
        logout();
    }

    public static void onReLoginFailed() {
        logout();
    }

    /**
     * Returns an empty string unchanged and otherwise percent-encodes it in UTF-8 for use as a
     * header value, e.g. "A B&C" becomes "A+B%26C"; a null argument fails on equals.
     */
    private static String urlEncode(String str) throws UnsupportedEncodingException {
        if (str.equals("")) {
            return "";
        }
        return URLEncoder.encode(str, "UTF-8");
    }
}
