/*
 * Exercises the settings screens against the in-process backend as user 1001. Each test checks the
 * backend's tables (tokens, users) besides what the screen does. Logout must remove the user's
 * tokens, clear the login manager and close the page. With the backend stopped, the login stays
 * and the page stays open. Write-off deletes the user only after the confirm button. The password
 * change needs the right SMS code before the password section shows.
 */
package com.garlanix.tg.parent.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.garlanix.tg.parent.R;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.setting.activity.ChangePassWordActivity;
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Settings: log out of the login the start restored (kept when the server is down), write off the account, change the password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * True while any token row for user 1001 remains; a logout that reaches the server leaves
     * none.
     */
    private boolean hasToken() {
        return !backend.db().where("tokens", t -> J.l(t, "userId", -1) == 1001).isEmpty();
    }

    @Test
    public void logOut() {
        // The main screen is launched before settings, so the logout runs with it underneath.
        screens.launch(MainActivity.getIntent(app));
        Activity a = screens.launch(SettingActivity.getIntent(app));
        assertTrue(screens.click("tv_logout"));
        assertFalse(hasToken());
        assertEquals("退出登录", Screens.lastToast());
        // The login manager is a singleton, so this checks the program-wide login state, not just
        // the page.
        assertFalse(UserLoginManager.getInstance().isLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void logOutWithTheServerDownKeepsTheLogin() {
        Activity a = screens.launch(SettingActivity.getIntent(app));
        // Stops the backend after the page is up, so the logout request fails while the screen
        // still works.
        backend.shutdown();
        screens.click("tv_logout");
        assertTrue(UserLoginManager.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    @Test
    public void writeOffAsksFirstThenRemovesTheAccount() {
        Activity a = screens.launch(SettingActivity.getIntent(app));
        screens.click("tv_written_off");
        // Cancelling the write-off dialog leaves the user row in the backend.
        screens.click("取消");
        assertTrue(backend.db().user(1001) != null);
        screens.click("tv_written_off");
        assertTrue(screens.click("确定注销"));
        // Confirming deletes the user row, so the backend lookup returns null.
        assertNull(backend.db().user(1001));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePasswordWithTheSmsCode() {
        screens.launch(ChangePassWordActivity.getIntent(app));
        // The page shows the account's phone number, the one the code goes to below.
        assertTrue(screens.describe().contains("13800000001"));
        screens.click("tv_next");
        // Next without a code only toasts; the password section stays hidden.
        assertEquals("请输入验证码", Screens.lastToast());
        // Asks the backend to send a code; lastSmsCode then reads the code it recorded for that
        // phone.
        screens.click("tv_get_code");
        String code = backend.db().lastSmsCode("13800000001");
        // Types a code that cannot match: 111111 if the real one is 000000, otherwise 000000.
        screens.type("et_code", "000000".equals(code) ? "111111" : "000000");
        screens.click("tv_next");
        // A wrong code keeps the new-password section hidden.
        assertEquals(View.GONE, screens.current().findViewById(R.id.ll_password).getVisibility());
        screens.type("et_code", code);
        screens.click("tv_next");
        assertEquals(View.VISIBLE, screens.current().findViewById(R.id.ll_password).getVisibility());
        screens.type("et_password", "newpass1");
        screens.click("tv_confirm");
        // The stored password now equals what was typed, so the change reached the backend.
        assertEquals("newpass1", J.s(backend.db().user(1001), "password"));
    }
}
