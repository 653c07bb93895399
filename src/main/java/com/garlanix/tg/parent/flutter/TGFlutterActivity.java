/*
 * Hosts a Flutter page and serves its calls on one MethodChannel. The static helpers build its
 * route strings: the page path, then the parameters as JSON after a "?". configureFlutterEngine
 * installs the handler, and the handler forwards most calls to the presenter made in onCreate. The
 * presenter answers through the View methods below; exitSucceed is how a stored exit call gets its
 * reply. The presenter stays attached from onCreate until onDestroy.
 */
package com.garlanix.tg.parent.flutter;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.flutter.contract.TGFlutterContract;
import com.garlanix.tg.parent.flutter.keyboard.KeyboardPlugin;
import com.garlanix.tg.parent.flutter.presenter.PresenterFactory;
import com.garlanix.tg.parent.flutter.presenter.TGFlutterPresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.google.gson.Gson;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter host: opens the Flutter page of its initial route and answers the page's calls on
 * the "tg.flutter.native" channel (SSO cookie, ID-card photo, share, child update check, logout,
 * WeChat binding, close). Route strings are "/page" or "/page?{json of the parameters}".
 */
public class TGFlutterActivity extends BaseFlutterAct implements TGFlutterContract.View {

    /**
     * The Dart side must use this exact name; calls on any other channel name reach no handler
     * here.
     */
    public static final String CHANNEL = "tg.flutter.native";

    /** Path of the photo a Flutter page had taken (request 10002), read back on its result. */
    public static String photoPath;

    private TGFlutterPresenter mPresenter;
    private MethodChannel mChannel;
    /**
     * Call and result of a pending "exit", kept until exitSucceed replies to it; null while none
     * is waiting.
     */
    private FlutterCallHolder mExitCall;

    /**
     * Every route helper below ends here. A null or empty map returns the route unchanged;
     * otherwise Gson writes the map after a "?", e.g. "/school" with {childId=5} gives
     * "/school?{"childId":5}" when 5 is an Integer.
     */
    public static String buildRoute(String route, Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return route;
        }
        return route + "?" + new Gson().toJson(params);
    }

    public static String buildRoute(String route) {
        return buildRoute(route, null);
    }

    public static String buildRouteWithParams(String route, Map<String, ?> params) {
        return buildRoute(route, params);
    }

    public static String buildRouteUrl(String route, Map<String, ?> params) {
        return buildRoute(route, params);
    }

    public static String buildInitialRoute(String route, Map<String, ?> params) {
        return buildRoute(route, params);
    }

    public static String getRouteUrl(String route, Map<String, ?> params) {
        return buildRoute(route, params);
    }

    public static String getRouteUrl(String route) {
        return buildRoute(route, null);
    }

    public static String getFlutterUrl(String route, Map<String, ?> params) {
        return buildRoute(route, params);
    }

    public static String getFlutterUrl(String route) {
        return buildRoute(route, null);
    }

    public static String getFlutterRoute(String route) {
        return buildRoute(route, null);
    }

    public static String getRoutePath(String route) {
        return buildRoute(route, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built and attached before the base onCreate runs, so it is already in
        // place for whatever that creation sets up.
        mPresenter = PresenterFactory.newPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new KeyboardPlugin(this));
        mChannel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        // getCookie and idCardPhoto do not reply here: their result goes to setFlutterResult
        // before the work starts. share, checkChildUpdate, wechatBinding and finish reply null at
        // once. exit is answered later through exitSucceed. Unknown names get notImplemented.
        mChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "getCookie":
                    setFlutterResult(result);
                    sendCookieToFlutter();
                    break;
                case "idCardPhoto":
                    setFlutterResult(result);
                    showPhotoPopup(call.argument("side"));
                    break;
                case "share":
                    mPresenter.shareSocial(this, call.argument("fileType"), call.argument("targetTypeId"));
                    result.success(null);
                    break;
                case "checkChildUpdate":
                    mPresenter.checkChildUpdate(this);
                    result.success(null);
                    break;
                case "exit":
                    mExitCall = new FlutterCallHolder(call, result);
                    mPresenter.exit();
                    break;
                case "wechatBinding":
                    // userId is read as Object and turned into text, so a number or a string from
                    // Dart both work; a missing one becomes the text "null".
                    mPresenter.wechatBindingByUserId(String.valueOf(call.<Object>argument("userId")), call.argument("code"));
                    result.success(null);
                    break;
                case "finish":
                    // The reply goes out before finish() closes the page.
                    result.success(null);
                    finish();
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        });
    }

    /** A message from native code to the Flutter page. */
    public void handleNativeMessage(String message) {
        // mChannel is set only in configureFlutterEngine; before that the message is dropped.
        if (mChannel != null) {
            mChannel.invokeMethod("nativeMessage", message);
        }
    }

    @Override
    public void exitSucceed(boolean isSuc, String msg) {
        // With no pending exit call the result is ignored. The field is cleared after replying,
        // because a Flutter Result accepts only one reply.
        if (mExitCall != null) {
            Map<String, Object> reply = new HashMap<>();
            reply.put("success", isSuc);
            reply.put("message", msg);
            mExitCall.getResult().success(reply);
            mExitCall = null;
        }
    }

    @Override
    public void onShareResult(boolean isSuc, String msg, ErrorResponse response) {
        // Only the message is used; showToast skips null or empty text.
        showToast(msg);
    }

    @Override
    public void onChildUpdateResult(boolean isSuc, Result msg, ErrorResponse response) {
    }

    @Override
    public void showToast(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
