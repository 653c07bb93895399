/*
 * Buys the safety pack for item "3001" through its purchase screen and checks the order row the
 * backend stores, not just the screen. The first test takes the default child and one extra half
 * month. The second switches to another child and a non-ID certificate, whose type, number and
 * child id end up in the order. The last logs in as a user the page finds without a child and
 * expects the page to close.
 */
package com.garlanix.tg.parent.ui.securebag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.securebag.activity.SecureBagBuyActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The safety pack: one and a half months for the first child are ordered and go to payment; a child
 * without an id card is insured on another certificate; no child, no purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureBagBuyTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void buyingForOneAndAHalfMonthsOrdersAndOpensPayment() {
        Activity a = screens.launch(SecureBagBuyActivity.getIntent(app, "3001"));
        String page = screens.describe();
        // The page opens with the first child selected and a price of ¥9.90.
        assertTrue(page, page.contains("孩子在托管期间的意外伤害保障") && page.contains("实付：¥9.90") && page.contains("王小明"));
        // One tap on the quantity plus takes the price from ¥9.90 to ¥14.85, that is 9.90 × 1.5.
        assertTrue(screens.click("btn_quality_add"));
        assertTrue(screens.describe(), screens.describe().contains("实付：¥14.85"));
        assertTrue(screens.click("tv_pay"));
        // First stored order whose kind is safeguard; its amount is kept as the string "14.85",
        // and the child is id 2001, the preselected one.
        JsonObject order = backend.db().first("orders", o -> "safeguard".equals(J.s(o, "kind")));
        assertEquals("14.85", J.s(order, "amount"));
        assertEquals(2001, J.l(order, "childId", 0));
        // Next intent the purchase activity started; the message prints it, so a null shows up in
        // a failure.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertTrue(String.valueOf(pay), pay != null && pay.getComponent().getClassName().endsWith("PayMoneyActivity"));
    }

    @Test
    public void aChildWithoutAnIdIsInsuredOnTheHomeReturnPermitWithItsBirthDate() {
        Activity a = screens.launch(SecureBagBuyActivity.getIntent(app, "3001"));
        // Selects the second child; the order below carries its id, 2002.
        assertTrue(screens.click("王小红"));
        assertTrue(screens.click("tv_certificate_type"));
        // Choosing this certificate type shows the birthday and sex row checked on the next line.
        assertTrue(screens.click("港澳回乡证或台胞证"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_birthday_sex).getVisibility());
        screens.type("请输入小孩证件号", "H12345678");
        // Once a certificate number is typed, the page shows the birth date 2018-12-31 for this
        // child.
        assertTrue(screens.describe(), screens.describe().contains("2018-12-31"));
        screens.click("tv_pay");
        JsonObject order = backend.db().first("orders", o -> "safeguard".equals(J.s(o, "kind")));
        assertEquals(2002, J.l(order, "childId", 0));
        assertEquals("H12345678", J.s(order, "childIdCard"));
        // The chosen certificate type is stored in the order as the number 6.
        assertEquals(6, J.i(order, "childIdCardType", 0));
    }

    @Test
    public void withoutAChildThePageCloses() {
        // Switches the session to user 1002 before launching, so the page loads with no child and
        // shows the cannot-buy message.
        Session.login(backend, 1002);
        Activity a = screens.launch(SecureBagBuyActivity.getIntent(app, "3001"));
        assertTrue(screens.describe(), screens.describe().contains("无法购买安全包"));
        screens.click("确定");
        // Confirming the message finishes the purchase activity.
        assertTrue(a.isFinishing());
    }
}
