/*
 * Exercises CancelBookingActivity for order 9006 with type 1. open() launches the screen and waits
 * until the reason list is visible. Both tests then act on the reason choices and read the order
 * row back from the backend to see whether a cancellation was stored.
 */
package com.garlanix.tg.parent.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.comment.activity.CancelBookingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Cancelling a booked visit with its reasons; without a reason nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class CancelBookingTest {

    /**
     * Each test gets its own backend and session for user 1001, and tearDown shuts it down.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void open() {
        Intent intent = CancelBookingActivity.getIntent(RuntimeEnvironment.getApplication())
                .putExtra("type", 1).putExtra("orderId", 9006L);
        screens.launch(intent);
        // The first reason text appearing is the sign that the screen has loaded its reasons
        // before any clicks are made.
        assertTrue(screens.describe(), screens.describe().contains("时间不合适"));
    }

    @Test
    public void visitIsCancelledWithItsReasons() {
        open();
        // Two reasons are toggled on before confirming. They are stored as the id list checked at
        // the end, in the order [31,33].
        assertTrue(screens.click("时间不合适"));
        assertTrue(screens.click("孩子不想去"));
        assertTrue(screens.click("确认取消"));
        assertEquals("cancelled", J.s(backend.db().find("orders", 9006), "status"));
        // cancelReasons is read as text through J.s, so the expected value is the JSON array's
        // string form.
        assertEquals("[31,33]", J.s(backend.db().find("orders", 9006), "cancelReasons"));
    }

    @Test
    public void withoutAReasonNothingIsSent() {
        open();
        assertTrue(screens.click("确认取消"));
        assertEquals("请选择取消原因", Screens.lastToast());
        // The status staying "booked" shows the refusal happened before any request changed the
        // order.
        assertEquals("booked", J.s(backend.db().find("orders", 9006), "status"));
    }
}
