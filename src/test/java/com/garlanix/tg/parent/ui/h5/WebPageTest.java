/*
 * Robolectric tests open the in-app browser activity on a backend page and call its JavaScript
 * bridge objects by reflection, the way page script would. webView digs the WebView out of the
 * activity's view tree, and the shadow WebView then reports the last loaded URL, the registered
 * bridge objects and the last evaluated script. The tests cover loading and closing, a second
 * address handed to a single-top browser, version and phone info, the bank payment bridge, and the
 * login token and cookie reaching only pages under the backend's address. Each test runs on its
 * own backend session as user 1001, shut down in tearDown.
 */
package com.garlanix.tg.parent.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.h5.model.WebEvent;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/**
 * The in-app web page: it opens the address it is given (a single browser on top opens the next one
 * itself), and the page's "back" bridge call closes it;
 * its ABC bank payment comes back to it unpaid (the bank app is not installed). The user's login goes
 * only to the app's own pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none; a null makes the first test's assertNotNull fail.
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

    @Test
    public void pageOpensAndItsBackCallClosesIt() throws Exception {
        // Addresses under backend.url() count as the app's own pages; the token tests below
        // contrast them with another host.
        String url = backend.url() + "cms/article/3101";
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(RuntimeEnvironment.getApplication(), url));
        WebView web = webView(page.getWindow().getDecorView());
        assertNotNull(screens.describe(), web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("jsInterface");
        // getDeclaredMethod with setAccessible reaches the bridge method whatever its access
        // modifier; invoking backImmediately does what the page's back call would do.
        Method back = bridge.getClass().getDeclaredMethod("backImmediately");
        back.setAccessible(true);
        back.invoke(bridge);
        // Runs the work posted by the bridge call so the requested finish has happened before
        // isFinishing is read.
        screens.settle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSecondSingleBrowserAddressOpensInTheBrowserOnTop() {
        // Built with a controller instead of Screens so the test can drive the lifecycle and
        // deliver a new intent itself.
        ActivityController<CommonH5ParentActivity> browser = Robolectric.buildActivity(CommonH5ParentActivity.class,
                CommonH5ParentActivity.getSingleBrowserIntent(RuntimeEnvironment.getApplication(), backend.url() + "cms/article/3101")).setup();
        String next = backend.url() + "cms/article/3102";
        // the browser is on top, so the system hands the new intent to it (FLAG_ACTIVITY_SINGLE_TOP)
        browser.pause().newIntent(CommonH5ParentActivity.getSingleBrowserIntent(RuntimeEnvironment.getApplication(), next)).resume();
        screens.settle();
        // The same activity instance must have loaded the second address, rather than a new
        // browser opening.
        assertEquals(next, shadowOf(webView(browser.get().getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void pageReadsTheAppVersionAndThePhoneInfo() throws Exception {
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(RuntimeEnvironment.getApplication(),
                backend.url() + "cms/article/3101"));
        WebView web = webView(page.getWindow().getDecorView());
        Object app = shadowOf(web).getJavascriptInterface("APP");
        // getMethod is used here, not getDeclaredMethod, so getAppVersion must be public on the
        // APP object; the phone info JSON must carry the same version.
        assertEquals("4.95.5", app.getClass().getMethod("getAppVersion").invoke(app));
        Object bridge = shadowOf(web).getJavascriptInterface("jsInterface");
        Method info = bridge.getClass().getDeclaredMethod("getPhoneInfo");
        info.setAccessible(true);
        String json = (String) info.invoke(bridge);
        assertTrue(json, json.contains("\"version\":\"4.95.5\""));
    }

    /** The page opens and asks the app to pay the order through the ABC bank (its bridge call). */
    private Activity pageThatPaysByAbc(String orderId) throws Exception {
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(RuntimeEnvironment.getApplication(),
                backend.url() + "cms/article/3101"));
        Object bridge = shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("jsInterface");
        Method pay = bridge.getClass().getDeclaredMethod("ABCPayChannel", String.class);
        pay.setAccessible(true);
        // The argument is a JSON object with the order id as a string, as page script would pass
        // it.
        pay.invoke(bridge, "{\"orderId\":\"" + orderId + "\"}");
        // Launches whatever screens the payment call started, so the caller sees the resulting
        // current screen.
        screens.followStartedActivities();
        return page;
    }

    @Test
    public void anAbcBankPaymentLeftUnpaidComesBackToThePage() throws Exception {
        Activity page = pageThatPaysByAbc("9004");
        // no bank app: the bank's payment page shows over the pay screen; the user leaves both
        Activity bankPage = screens.current();
        // The bank's page is a second browser activity on top of the pay screen, not the page that
        // asked to pay.
        assertTrue(bankPage instanceof CommonH5ParentActivity && bankPage != page);
        screens.back();
        assertTrue(screens.describe(), screens.current() instanceof BankABCPayMoneyActivity);
        screens.back();

        assertEquals(page, screens.current());
        // Leaving without paying still leaves one stored payment token, while order 9004 stays
        // unpaid.
        assertEquals(1, backend.db().table("abcPayTokens").size());
        assertEquals("unpaid", backend.db().find("orders", 9004).get("status").getAsString());
    }

    @Test
    public void anOrderTheBankNeedNotPayIsToldAndThePageGoesOn() throws Exception {
        // Order 9005 needs no payment, so no screen is left on top of the page and a toast says
        // so.
        Activity page = pageThatPaysByAbc("9005");
        assertEquals(page, screens.current());
        assertEquals("订单无需支付", Screens.lastToast());
    }

    /** The user logs in on the login page (the server sets the login cookie). */
    private void logInByPassword() {
        screens.launch(LoginActivity.getIntent(RuntimeEnvironment.getApplication()));
        // Password login is reached through ll_login_pwd, which starts a second screen that is
        // then followed; the agreement box is ticked before rl_login is clicked.
        screens.click("ll_login_pwd");
        screens.followStartedActivities();
        screens.type("et_phone", "13800000001");
        screens.type("et_password", "pass1234");
        screens.click("checkbox_agree");
        assertTrue(screens.click("rl_login"));
    }

    @Test
    public void aPageOfAnotherSiteGetsNeitherTheTokenNorTheCookie() throws Exception {
        logInByPassword();
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(RuntimeEnvironment.getApplication(),
                backend.url() + "cms/article/3101"));
        WebView web = webView(page.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("jsInterface");
        Method token = bridge.getClass().getDeclaredMethod("getNativeToken");
        Method cookie = bridge.getClass().getDeclaredMethod("getCookie", String.class);
        token.setAccessible(true);
        cookie.setAccessible(true);
        // While a backend page is loaded, the bridge returns the session's SSO value and a cookie
        // containing jtg_sso_user.
        assertEquals(UserLoginManager.getInstance().getSsoValue(), token.invoke(bridge));
        assertTrue(String.valueOf(cookie.invoke(bridge, backend.url())).contains("jtg_sso_user="));

        // Once a page of another host is loaded, both calls must return empty strings, with the
        // cookie asked for that host.
        web.loadUrl("https://other-site.example/page.html");
        assertEquals("", token.invoke(bridge));
        assertEquals("", cookie.invoke(bridge, "https://other-site.example/"));
    }

    @Test
    public void aRenewedTokenGoesToTheAppsOwnPageButNotToAnotherSite() {
        logInByPassword();
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(RuntimeEnvironment.getApplication(),
                backend.url() + "cms/article/3101"));
        WebView web = webView(page.getWindow().getDecorView());
        String token = UserLoginManager.getInstance().getSsoValue();
        web.loadUrl("https://other-site.example/page.html");
        // The event posted with 5 is the one this test expects to push the renewed token into the
        // page; with another host loaded, no evaluated script may contain the token.
        EventBus.getDefault().post(new WebEvent(5));
        // Lets the event's handling and any script evaluation finish before the last evaluated
        // script is read.
        screens.settle();
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(token));

        web.loadUrl(backend.url() + "cms/article/3101");
        EventBus.getDefault().post(new WebEvent(5));
        screens.settle();
        // Back on a backend page, the same event must evaluate getRefreshToken with the token
        // inside single quotes.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("getRefreshToken('" + token + "')"));
    }
}
