/*
 * Confirms or cancels a login request identified by a QR number and checks the stored status.
 * QR1001 becomes confirmed with user 1001 and closes the screen. QR1002 stays waiting and shows
 * the expired hint, and cancelling it sets cancelled with a toast. status looks the number up in
 * authNumbers.
 */
package com.garlanix.tg.parent.ui.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.oauth.activity.OauthLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Confirming the login of another device by its QR number; an expired number shows the hint. */
@RunWith(RobolectricTestRunner.class)
public class OauthLoginTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private String status(String number) {
        // Looks the row up again on every call, so each check sees the latest stored status.
        return J.s(backend.db().first("authNumbers", a -> number.equals(J.s(a, "number"))), "status");
    }

    @Test
    public void confirmingLogsTheOtherDeviceIn() {
        Activity a = screens.launch(OauthLoginActivity.getIntent(RuntimeEnvironment.getApplication(), "QR1001"));
        assertTrue(screens.click("确认登录"));
        // Confirming stores both the new status and the user who confirmed.
        assertEquals("confirmed", status("QR1001"));
        // userId is compared as the string 1001, the id the session was started with.
        assertEquals("1001", J.s(backend.db().first("authNumbers", r -> "QR1001".equals(J.s(r, "number"))), "userId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void anExpiredNumberShowsTheHintAndCancelEnds() {
        Activity a = screens.launch(OauthLoginActivity.getIntent(RuntimeEnvironment.getApplication(), "QR1002"));
        assertTrue(screens.click("确认登录"));
        // The number stays waiting, so an expired confirmation changes nothing stored.
        assertEquals("waiting", status("QR1002"));
        assertTrue(screens.describe(), screens.describe().contains("二维码已失效，请重新扫码"));
        // The screen stays open after the hint, which leaves the cancel button reachable.
        assertFalse(a.isFinishing());

        assertTrue(screens.click("取消登录"));
        // Cancelling updates the same row to cancelled and shows a toast.
        assertEquals("cancelled", status("QR1002"));
        assertEquals("您已取消登录", Screens.lastToast());
    }
}
