/*
 * Books home tutor "8101" as user 1001 and checks the order row the backend stores. Choosing a
 * child and three lessons yields an unpaid order. With the user's children deleted first, the
 * button only toasts and no order is made.
 */
package com.garlanix.tg.parent.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.teacher.activity.HomeTeacherSignUpActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Booking a home tutor: lessons for a child make an unpaid order; a parent with no child is refused. */
@RunWith(RobolectricTestRunner.class)
public class HomeTeacherSignUpTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Opens the booking page and checks that the tutor's name has loaded before any test taps.
     */
    private void open() {
        screens.launch(HomeTeacherSignUpActivity.getIntent(RuntimeEnvironment.getApplication(), "8101"));
        assertTrue(screens.describe(), screens.describe().contains("李晓雨"));
    }

    @Test
    public void bookingMakesAnUnpaidOrder() {
        open();
        assertTrue(screens.click("王小明"));
        // Three lessons; the order below stores this as quantity 3.
        assertTrue(screens.type("ed_sign_quality", "3"));
        assertTrue(screens.click("立即报名"));
        JsonObject order = backend.db().first("orders", o -> "homeTeacher".equals(J.s(o, "kind")));
        assertEquals("unpaid", J.s(order, "status"));
        assertEquals(3, J.i(order, "quantity", 0));
        assertEquals(2001, J.l(order, "childId", 0));
        // 360.00 for three lessons, 120.00 each; the amount is stored as a string with two
        // decimals.
        assertEquals("360.00", J.s(order, "amount"));
    }

    @Test
    public void bookingWithoutAChildIsRefused() {
        // Removes every child row of user 1001 before the page loads, so it has no child to offer.
        backend.db().deleteWhere("children", c -> J.l(c, "userId", 0) == 1001);
        open();
        assertTrue(screens.click("立即报名"));
        assertEquals("请选择小孩", Screens.lastToast());
        // The refusal leaves the backend without any homeTeacher order.
        assertEquals(null, backend.db().first("orders", o -> "homeTeacher".equals(J.s(o, "kind"))));
    }
}
