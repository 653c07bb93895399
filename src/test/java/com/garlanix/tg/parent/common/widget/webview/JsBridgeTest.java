package com.garlanix.tg.parent.common.widget.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * A web page's call into the app (JsBridge.h5CallNativeBuryingPoint): the page's event reaches the
 * server's event log for the logged-in user, with the click source filled in; without a login
 * nothing is sent. The user's token goes only to the app's own pages.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private Backend backend;
    private Screens screens;
    private Activity main;
    private JsBridge bridge;

    @Before
    public void setUp() {
        backend = Session.start();
        screens = new Screens(backend);
        Utils.init(RuntimeEnvironment.getApplication());
        BaseApplication.appComponent = null;
        AppSettings.setUserLicenseAccepted(true);
        BaseApplication.getInstance().initSdks();
        UserLoginManager.getInstance().clearLoginInfo();
        main = screens.launch(MainActivity.getIntent(RuntimeEnvironment.getApplication()));
        bridge = new JsBridge(main, new WebView(main));
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private List<JsonObject> pageEvents() {
        return backend.db().where("events", e -> J.s(e, "path", "").startsWith("/jc/event")
                && String.valueOf(e.get("body")).contains("pageName"));
    }

    @Test
    public void aPageEventIsLoggedForTheUserOnlyWhenLoggedIn() {
        bridge.h5CallNativeBuryingPoint("{\"eventType\":1,\"pageName\":\"news\"}");
        screens.settle();
        assertTrue(pageEvents().isEmpty());

        Session.login(backend, 1001);
        bridge.h5CallNativeBuryingPoint("{\"eventType\":1,\"pageName\":\"news\"}");
        screens.settle();

        List<JsonObject> events = pageEvents();
        assertEquals(1, events.size());
        assertEquals(1001, J.l(events.get(0), "userId", 0));
        String body = String.valueOf(events.get(0));
        assertTrue(body, body.contains("news") && body.contains("clickSource"));
    }

    @Test
    public void theTokenGoesToTheAppsOwnPageButNotToAnotherSite() {
        screens.launch(LoginActivity.getIntent(RuntimeEnvironment.getApplication()));
        screens.click("ll_login_pwd");
        screens.followStartedActivities();
        screens.type("et_phone", "13800000001");
        screens.type("et_password", "pass1234");
        screens.click("checkbox_agree");
        assertTrue(screens.click("rl_login"));
        String token = UserLoginManager.getInstance().getSsoValue();
        assertTrue(token != null && !token.isEmpty());

        WebView web = new WebView(main);
        JsBridge page = new JsBridge(main, web);
        web.loadUrl(backend.url() + "cms/article/3101");
        assertEquals(token, page.getNativeToken());
        web.loadUrl("https://other-site.example/page.html");
        assertEquals("", page.getNativeToken());
    }
}
