/*
 * Drives the cashier screen for order 9004 against the in-process backend and checks each outcome
 * twice: on screen, and in the backend's own order row. Each test starts a backend session for
 * user 1001 and shuts it down afterwards. The card test reads the SMS code the backend recorded
 * for the card's account phone. That lets it type a wrong code first, then the right one. The
 * WeChat test runs where the WeChat app is missing, so only the server's order status can mark the
 * order paid.
 */
package com.garlanix.tg.parent.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The cashier: a bound bank card pays with the SMS code; WeChat counts only once the server says the order is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CashierTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Reads the status from the backend store, so assertions check what the server recorded rather
     * than what the screen shows.
     */
    private String status() {
        return J.s(backend.db().find("orders", 9004), "status");
    }

    @Test
    public void aBankCardPaysWithTheSmsCode() {
        // Launch extras as the cashier receives them: order id "9004" and amount "650.00".
        Activity a = screens.launch(PayMoneyNewActivity.Companion.getIntent(app, "9004", "650.00", 1, 0, 0));
        screens.waitFor(java.time.Duration.ofMillis(500));
        assertTrue(screens.describe(), screens.describe().contains("¥650.0") && screens.describe().contains("工商银行(4567)"));
        // Confirming before any payment method is chosen only toasts; nothing is paid.
        screens.click("确认支付");
        assertEquals("请选择支付方式", Screens.lastToast());
        assertTrue(screens.click("工商银行(4567)"));
        assertTrue(screens.click("确认支付"));
        JsonObject card = backend.db().find("bankCards", 1);
        // The code is looked up by the phone stored on bank card 1, the card the screen lists.
        String code = backend.db().lastSmsCode(J.s(card, "accountPhone"));
        // Picks a code that cannot equal the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        screens.type("et_verify", "000000".equals(code) ? "111111" : "000000");
        screens.click("btn_send");
        assertEquals("unpaid", status());
        screens.type("et_verify", code);
        screens.click("btn_send");
        assertEquals("paid", status());
        // The cashier sets its result code before the result page it starts is followed below.
        assertEquals(PayMoneyActivity.PAY_SUCCESS, shadowOf(a).getResultCode());
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.describe().contains("支付结果") && screens.describe().contains("650.00"));
    }

    @Test
    public void weChatIsTakenAsPaidOnlyWhenTheServerSaysSo() {
        Activity a = screens.launch(PayMoneyNewActivity.Companion.getIntent(app, "9004", "650.00", 1, 0, 0));
        assertTrue(screens.click("微信支付"));
        assertTrue(screens.click("确认支付"));
        assertEquals("未安装微信或微信版本过低", Screens.lastToast());
        // Nothing has paid the order, so the server check fails and the cashier stays open.
        assertTrue(screens.click("我已支付"));
        assertEquals("订单尚未支付", Screens.lastToast());
        assertTrue(!a.isFinishing());
        assertEquals("unpaid", status());
    }
}
