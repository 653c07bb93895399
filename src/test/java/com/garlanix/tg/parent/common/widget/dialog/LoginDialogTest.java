/*
 * Robolectric tests of the login dialog opened from the first main tab through
 * LoginDialogFragment. setUp clears any stored login, launches the main screen, shows the fragment
 * and keeps its Dialog; each test then types into it and clicks it by hint and label text. Results
 * are checked three ways: which layout of the dialog is shown, what UserLoginManager reports, and
 * what the fake backend holds in its tokens table or request count.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import com.blankj.utilcode.util.Utils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.login.LoginDialogFragment;
import com.garlanix.tg.parent.ui.login.UserAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The login dialog a screen opens for a login-gated action (LoginDialogFragment over the main
 * tabs): a known mobile goes on to the password page and the right password logs the user in;
 * a wrong one shows the server's message, a malformed mobile the tip without asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    private Backend backend;
    private Screens screens;
    private Dialog dialog;

    @Before
    public void setUp() {
        backend = Session.start();
        screens = new Screens(backend);
        Utils.init(RuntimeEnvironment.getApplication());
        BaseApplication.appComponent = null;
        AppSettings.setUserLicenseAccepted(true);
        BaseApplication.getInstance().initSdks();
        // Starting logged out is what makes the dialog needed and lets isLoggedIn tell the tests'
        // outcomes apart.
        UserLoginManager.getInstance().clearLoginInfo();
        MainActivity main = (MainActivity) screens.launch(MainActivity.getIntent(RuntimeEnvironment.getApplication()));
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        // The 7 is passed to newInstance as given; none of the assertions depend on what it
        // selects.
        LoginDialogFragment.newInstance(tab, 7).show(main.getSupportFragmentManager(), LoginDialogFragment.TAG);
        screens.settle();
        // The Dialog is taken once after settling, so every later view lookup goes through this
        // same instance.
        dialog = screens.dialog();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private boolean shows(int id) {
        View v = dialog.findViewById(id);
        // isShown is true only if the view and every parent are visible, so a page hidden by its
        // container counts as not shown.
        return v.isShown();
    }

    @Test
    public void rightPasswordLogsIn() {
        assertTrue(dialog instanceof LoginDialog);
        screens.type("请输入手机号", "13800000001");
        screens.click("下一步");
        assertTrue(shows(R.id.layout_input_password));
        assertFalse(shows(R.id.layout_input_phone_number));

        screens.type("请输入密码", "pass1234");
        screens.click("登录");

        // If the dialog is still open, the failure message is the password error text, which
        // points straight at the server's answer.
        assertFalse(((TextView) dialog.findViewById(R.id.txt_input_password_error)).getText().toString(), dialog.isShowing());
        assertTrue(UserLoginManager.getInstance().isLoggedIn());
        assertEquals(1001, UserLoginManager.getInstance().getUserId());
        // Exactly one token row for user 1001 means the login reached the backend once.
        assertEquals(1, backend.db().where("tokens", t -> J.l(t, "userId", 0) == 1001).size());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndBadMobileTheTip() {
        screens.type("请输入手机号", "1380000");
        // The count is taken just before the click, so an unchanged count proves the malformed
        // mobile was turned away without a request.
        int requests = backend.requestCount();
        screens.click("下一步");
        assertTrue(shows(R.id.tv_mobile_tips));
        assertEquals(requests, backend.requestCount());

        screens.type("请输入手机号", "13800000001");
        screens.click("下一步");
        screens.type("请输入密码", "wrong-one");
        screens.click("登录");

        assertTrue(dialog.isShowing());
        TextView error = dialog.findViewById(R.id.txt_input_password_error);
        assertTrue(error.isShown());
        assertFalse(error.getText().toString().isEmpty());
        assertFalse(UserLoginManager.getInstance().isLoggedIn());
    }
    @Test
    public void codeNotReceivedLinkOpensTheUserAgreementOfTheServer() throws Exception {
        screens.type("请输入手机号", "13800000003");
        screens.click("下一步");
        assertTrue(shows(R.id.layout_input_auth_code));
        // the resend countdown ticks once a real second on its own thread: skip to its last 30 seconds
        Field second = LoginDialog.class.getDeclaredField("mSecond");
        second.setAccessible(true);
        second.setInt(dialog, 30);
        // Sleeping 1.5 seconds lets at least one tick run, and settle then brings it to the screen
        // before the link is clicked.
        Thread.sleep(1500);
        screens.settle();
        assertTrue(screens.click("收不到验证码？"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof UserAgreementActivity);
        WebView page = screens.current().findViewById(R.id.common_webview);
        // The URL is built from the backend's base URL, so the agreement page comes from the
        // server this test started.
        assertEquals(backend.url() + "pagesVice/agreement/userService", shadowOf(page).getLastLoadedUrl());
    }
}
