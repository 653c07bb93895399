/*
 * Pays order 9004 through the WeChat path by marking its payment record paid directly in the
 * backend. It then checks that the cashier's paid button opens the result page. It also checks
 * that the result page's order button starts the order-details page for the same order.
 */
package com.garlanix.tg.parent.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;
import backend.routes.PayRoutes;

/** The pay-result page the cashier opens once the server says the order is paid (the test's own call pays it), and its order button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PayResultTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void thePaidOrderShowsItsResultPage() {
        screens.launch(PayMoneyNewActivity.Companion.getIntent(app, "9004", "650.00", 1, 0, 0));
        assertTrue(screens.click("微信支付"));
        assertTrue(screens.click("确认支付"));
        // Confirming the WeChat payment left a payment record whose orderId is 9004; the channel
        // call below needs that record's id.
        JsonObject payOrder = backend.db().first("payOrders", p -> J.l(p, "orderId", 0) == 9004);
        // Marks the record paid as a payment channel would, before the button asks the server;
        // without this the cashier would only toast that the order is unpaid.
        PayRoutes.channelPaid(backend.db(), J.l(payOrder, "id", 0));
        assertTrue(screens.click("我已支付"));
        assertTrue(screens.followStartedActivities());
        String page = screens.describe();
        assertTrue(page, page.contains("PayResultActivity") && page.contains("650.00"));
        assertEquals("paid", J.s(backend.db().find("orders", 9004), "status"));
        assertTrue(screens.click("查看订单"));
        // The next started intent is flattened to a URI string, so its class name, page name and
        // order id can be matched as text.
        String order = shadowOf(app).getNextStartedActivity().toUri(0);
        assertTrue(order, order.contains("TGFlutterActivity") && order.contains("orderDetails") && order.contains("9004"));
    }
}
