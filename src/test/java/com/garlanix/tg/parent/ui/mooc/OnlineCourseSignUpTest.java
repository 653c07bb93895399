/*
 * Opens the sign-up screen for course 5101, either with card code TGCARD5101 or without a code,
 * clicks through, and checks the backend tables. subscription finds user 1001's subscription to
 * 5101. The used-card test sets the card's used flag before launching, so the same code is refused
 * and no subscription appears.
 */
package com.garlanix.tg.parent.ui.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseSignUpActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Online courses: redeeming a course card subscribes the user; ordering a paid course makes an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseSignUpTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Returns null when user 1001 has no subscription to 5101. A missing userId reads as 0, so
     * such a row never matches.
     */
    private JsonObject subscription() {
        return backend.db().first("onlineCourseSubscriptions",
                s -> J.l(s, "userId", 0) == 1001 && "5101".equals(J.s(s, "courseId")));
    }

    @Test
    public void redeemingACardSubscribes() {
        screens.launch(OnlineCourseSignUpActivity.getIntent(app, "5101", "TGCARD5101"));
        assertTrue(screens.describe(), screens.describe().contains("三年级数学思维训练"));
        assertTrue(screens.click("立即兑换"));
        assertTrue(screens.click("确定"));
        assertEquals("兑换成功", Screens.lastToast());
        assertNotNull(subscription());
        // Takes the first card row of any kind. A missing used flag reads as false and fails the
        // check.
        assertTrue(J.b(backend.db().first("onlineCourseCards", c -> true), "used", false));
    }

    @Test
    public void aUsedCardIsRefused() {
        // The card is marked used on the stored row itself, before the launch, so the redeem
        // request meets a used card.
        backend.db().first("onlineCourseCards", c -> true).addProperty("used", true);
        screens.launch(OnlineCourseSignUpActivity.getIntent(app, "5101", "TGCARD5101"));
        assertTrue(screens.click("立即兑换"));
        assertTrue(screens.click("确定"));
        assertEquals("兑换码已使用", Screens.lastToast());
        // null is what subscription returns when no row matches.
        assertEquals(null, subscription());
    }

    @Test
    public void orderingAPaidCourseMakesAnUnpaidOrder() {
        // Without a card code, the screen offers paid sign-up showing ¥99.
        screens.launch(OnlineCourseSignUpActivity.getIntent(app, "5101"));
        assertTrue(screens.describe(), screens.describe().contains("¥99"));
        assertTrue(screens.click("立即报名"));
        // The order is found by its kind onlineCourse. It must belong to 1001 and stay unpaid,
        // since the test drives no payment step.
        JsonObject order = backend.db().first("orders", o -> "onlineCourse".equals(J.s(o, "kind")));
        assertEquals(1001, J.l(order, "userId", 0));
        assertEquals("unpaid", J.s(order, "status"));
    }
}
