/*
 * Robolectric tests of the login activities against a backend from Session.start(0). Screens finds
 * views by id name or text, types, clicks, and brings up started activities. The backend's tokens
 * table shows whether a login reached the server, and its user rows and SMS codes show what was
 * changed or sent. Most tests tick checkbox_agree first; loginWaitsForTheAgreement covers the
 * dialog shown when it is not ticked.
 */
package com.garlanix.tg.parent.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.login.activity.BindPhoneAct;
import com.garlanix.tg.parent.ui.login.activity.ForgetPasswordActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginByPhoneActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginByPwdActivity;
import com.garlanix.tg.parent.ui.member.activity.HistoryBrowsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Login: by password, by SMS code, forgotten password, binding a phone to a WeChat account, WeChat itself. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private final Backend backend = Session.start(0);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private boolean loggedIn(long userId) {
        // A user counts as logged in when any token row carries that userId. The -1 default keeps
        // rows without a userId from matching.
        return !backend.db().where("tokens", t -> J.l(t, "userId", -1) == userId).isEmpty();
    }

    private String page() {
        return screens.describe();
    }

    @Test
    public void passwordLoginFromTheLoginPage() {
        screens.launch(LoginActivity.getIntent(app));
        assertTrue(screens.click("ll_login_pwd"));
        // The click only starts an activity; followStartedActivities brings it up so the next
        // steps act on the password screen.
        assertTrue(screens.followStartedActivities());
        Activity pwd = screens.current();
        assertTrue(pwd instanceof LoginByPwdActivity);
        screens.type("et_phone", "13800000001");
        screens.type("et_password", "pass1234");
        screens.click("checkbox_agree");
        assertTrue(screens.click("rl_login"));
        assertTrue(loggedIn(1001));
        assertEquals("登录成功", Screens.lastToast());
        // A successful login finishes the password screen.
        assertTrue(pwd.isFinishing());
        assertTrue(UserLoginManager.getInstance().isLogin());
    }

    @Test
    public void aLoginAskedForByBrowsingHistoryGoesOnToIt() {
        screens.launch(MainActivity.getIntent(app, "mine"));
        assertTrue(screens.click("浏览记录"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.click("ll_login_pwd"));
        assertTrue(screens.followStartedActivities());
        screens.type("et_phone", "13800000001");
        screens.type("et_password", "pass1234");
        screens.click("checkbox_agree");
        assertTrue(screens.click("rl_login"));
        // After login the flow goes on to the screen that asked for it, here the browsing history.
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.current() instanceof HistoryBrowsActivity);
        assertTrue(screens.describe(), screens.describe().contains("如何培养孩子的阅读习惯"));
    }

    @Test
    public void wrongPasswordsShowTheErrorThenTheCaptcha() {
        screens.launch(LoginByPwdActivity.getIntent(app, null));
        screens.type("et_phone", "");
        screens.click("checkbox_agree");
        screens.click("rl_login");
        assertEquals("请输入账号", Screens.lastToast());
        screens.type("et_phone", "13800000001");
        screens.type("et_password", "wrong99");
        screens.click("rl_login");
        assertTrue(page(), page().contains("账号或密码错误"));
        assertFalse(loggedIn(1001));
        // Two more failures after the first, three in all, bring up the captcha row.
        screens.click("rl_login");
        screens.click("rl_login");
        assertEquals(View.VISIBLE, screens.current().findViewById(com.garlanix.tg.parent.R.id.ll_captcha).getVisibility());
        screens.type("et_password", "pass1234");
        // With the captcha row shown, even the right password is refused until a captcha is typed.
        screens.click("rl_login");
        assertEquals("请输入验证码", Screens.lastToast());
        assertFalse(loggedIn(1001));
    }

    @Test
    public void loginWaitsForTheAgreement() {
        screens.launch(LoginByPwdActivity.getIntent(app, null));
        screens.type("et_phone", "13800000002");
        screens.type("et_password", "pass5678");
        // checkbox_agree is left unticked here, so the login click opens a dialog in place of
        // logging in.
        screens.click("rl_login");
        assertNotNull(screens.dialog());
        assertFalse(loggedIn(1002));
        assertTrue(screens.click("同意并登录"));
        assertTrue(loggedIn(1002));
    }

    @Test
    public void thePasswordMayBeTypedBeforeThePhone() {
        screens.launch(LoginByPwdActivity.getIntent(app, null));
        screens.click("checkbox_agree");
        // The password is typed before the phone, so the login has to read both fields at click
        // time.
        screens.type("et_password", "pass1234");
        screens.type("et_phone", "13800000001");
        screens.tap("rl_login");
        assertTrue(loggedIn(1001));
    }

    @Test
    public void smsCodeLogin() {
        Activity a = screens.launch(LoginByPhoneActivity.getIntent(app));
        screens.type("et_phone", "13800000001");
        assertTrue(screens.click("tv_send_verify_code"));
        // The backend keeps the last code sent to each phone, so the test can read the real one.
        String code = backend.db().lastSmsCode("13800000001");
        assertNotNull(code);
        // A wrong code is whichever of 000000 and 111111 differs from the real one.
        screens.type("et_verify_code", code.equals("000000") ? "111111" : "000000");
        screens.click("checkbox_agree");
        screens.click("rl_login");
        assertFalse(loggedIn(1001));
        // A rejected code leaves the screen open for another try.
        assertFalse(a.isFinishing());
        screens.type("et_verify_code", code);
        screens.click("rl_login");
        assertTrue(loggedIn(1001));
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsLoginOffersWeChatWhichIsNotInstalled() {
        Activity a = screens.launch(LoginByPhoneActivity.getIntent(app));
        // Ten digits, one short of the eleven used elsewhere, draw the format toast.
        screens.type("et_phone", "1380000000");
        screens.click("tv_send_verify_code");
        assertEquals("手机号格式不正确,请重新输入!", Screens.lastToast());
        screens.type("et_phone", "13800000002");
        screens.click("tv_send_verify_code");
        screens.type("et_verify_code", backend.db().lastSmsCode("13800000002"));
        screens.click("checkbox_agree");
        screens.click("rl_login");
        // This login ends on a prompt offering to bind, and 去绑定 accepts it.
        assertTrue(screens.click("去绑定"));
        // Either wording of the not-installed toast is accepted.
        assertTrue(Screens.lastToast(), Screens.lastToast().contains("没有安装应用") || Screens.lastToast().contains("未安装应用"));
        // Because binding never started, the user row gains no platformUserId.
        assertFalse(J.has(backend.db().user(1002), "platformUserId"));

        screens.launch(LoginActivity.getIntent(app));
        screens.click("checkbox_agree");
        assertTrue(screens.click("rl_wx_login"));
        assertEquals("未安装应用", Screens.lastToast());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        Activity a = screens.launch(ForgetPasswordActivity.getIntent(app, 1));
        screens.type("et_phone", "13800000002");
        screens.click("tv_send_verify_code");
        screens.type("et_verify_code", backend.db().lastSmsCode("13800000002"));
        screens.type("et_password", "abcdef");
        screens.click("rl_confirm");
        // abcdef has six letters and no digit, so the rule toast shows and the stored password
        // stays as it was.
        assertEquals("密码由8～16位组成，至少包含字母+数字", Screens.lastToast());
        assertEquals("pass5678", J.s(backend.db().user(1002), "password"));
        // The new value has letters and digits and a length inside the 8 to 16 rule.
        screens.type("et_password", "newpass2026");
        screens.click("rl_confirm");
        assertEquals("newpass2026", J.s(backend.db().user(1002), "password"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bindPhoneTiesTheWeChatAccountToThePhone() {
        // wx-9001 and wechat are the platform user id and the platform that the phone's user gets
        // bound to.
        Activity a = screens.launch(BindPhoneAct.getIntent(app, "wx-9001", "wechat"));
        screens.type("et_phone", "13800000002");
        screens.click("tv_send_verify_code");
        screens.type("et_verify_code", "000000".equals(backend.db().lastSmsCode("13800000002")) ? "111111" : "000000");
        screens.click("tv_bind");
        // A wrong code leaves user 1002 unbound.
        assertFalse(J.has(backend.db().user(1002), "platformUserId"));
        screens.type("et_verify_code", backend.db().lastSmsCode("13800000002"));
        screens.click("tv_bind");
        assertEquals("wx-9001", J.s(backend.db().user(1002), "platformUserId"));
        assertTrue(a.isFinishing());
    }
}
