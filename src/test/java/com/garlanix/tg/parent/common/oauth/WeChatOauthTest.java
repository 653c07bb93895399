/*
 * Runs WeChat sign-in end to end, starting from a web page's JavaScript bridge. askFromThePage
 * opens the browser screen, calls the bridge method by reflection and checks the SendAuth request
 * that WXAPIFactory recorded. answer then plays WeChat's reply by launching WXEntryActivity with
 * the response extras. The tests read the backend's token table, its request count and the
 * WebView's reload count before and after the answer to judge the outcome.
 */
package com.garlanix.tg.parent.common.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.J;

/**
 * WeChat sign-in asked by a web page: the request goes to WeChat (not installed here: nothing comes
 * back by itself); WeChat's answer with a code of a bound account signs that account in and the
 * page reloads; an answer the user cancelled in WeChat asks the server nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatOauthTest {

    private final Backend backend = Session.start(0);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
        // lastRequest is static, so clearing it keeps one test's request from being read by the
        // next.
        WXAPIFactory.lastRequest = null;
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private WebView askFromThePage() throws Exception {
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(app, backend.url() + "cms/article/3101"));
        WebView web = webView(page.getWindow().getDecorView());
        // The bridge is looked up by the name the page registered it under. setAccessible lets the
        // reflective call reach the method whatever its Java visibility.
        Object bridge = shadowOf(web).getJavascriptInterface("jsInterface");
        Method ask = bridge.getClass().getDeclaredMethod("getWeChatOauthInfo");
        ask.setAccessible(true);
        ask.invoke(bridge);
        screens.settle();
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.lastRequest;
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("jtg_parent_login", req.state);
        // The page stays the current screen while the request waits for an answer.
        assertTrue(screens.current() == page);
        return web;
    }

    /** WeChat starts WXEntryActivity with its answer; it closes at once and Android destroys it. */
    private void answer(int errCode, String code) {
        // The extras carry the response's error code, the code in the token extra, and the same
        // state the request sent.
        Intent intent = new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 1)
                .putExtra("_wxapi_baseresp_errcode", errCode).putExtra("_wxapi_sendauth_resp_token", code)
                .putExtra("_wxapi_sendauth_resp_state", "jtg_parent_login");
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // The entry activity must already be finishing after setup; the test then drives the rest
        // of its lifecycle itself.
        assertTrue(entry.get().isFinishing());
        entry.pause().stop().destroy();
        screens.settle();
    }

    @Test
    public void aBoundAccountIsSignedInAndThePageReloads() throws Exception {
        WebView web = askFromThePage();
        int reloads = shadowOf(web).getReloadInvocations();
        // Counts the existing tokens of user 1001 first, so the assertion expects exactly one
        // more, however many the session already made.
        int tokens = backend.db().where("tokens", t -> J.l(t, "userId", 0) == 1001).size();
        // Error code 0 with code 1001, the same user id whose tokens are counted.
        answer(0, "1001");
        assertEquals(tokens + 1, backend.db().where("tokens", t -> J.l(t, "userId", 0) == 1001).size());
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void aCancelledAnswerAsksNothing() throws Exception {
        WebView web = askFromThePage();
        int reloads = shadowOf(web).getReloadInvocations();
        int requests = backend.requestCount();
        // The cancelled answer carries no code; neither the request count nor the reload count may
        // change.
        answer(-2, null);
        assertEquals(requests, backend.requestCount());
        assertEquals(reloads, shadowOf(web).getReloadInvocations());
    }
}
