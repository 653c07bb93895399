/*
 * Exercises the pay screen for one order. Each test opens the screen with the order id and amount
 * as extras, picks a method by clicking its view, and confirms. It then checks the order row in
 * the backend and the result code the activity set. The wallet path needs a six-digit pay password
 * typed into its own dialog. The WeChat path fails. Both a CANCEL answer from JPay and a back
 * press on the method picker end in a cancel result. Every test starts its own backend for user
 * 1001.
 */
package com.garlanix.tg.parent.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.ui.h5.PayMoneyDialog;
import com.garlanix.tg.parent.testing.Session;
import com.google.gson.JsonObject;
import com.renlatro.JPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.J;

/** The pay screen: wallet with the pay password, WeChat missing (failed), cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PayMoneyTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Builds the intent PayMoneyActivity reads. The order id goes in as a string, and type and
     * businessType are fixed to 1 in every test here.
     */
    private Activity open(long orderId, String amount) {
        Intent intent = new Intent(app, PayMoneyActivity.class);
        intent.putExtra("orderId", String.valueOf(orderId));
        intent.putExtra("paymentAmount", amount);
        intent.putExtra("type", 1);
        intent.putExtra("businessType", 1);
        return screens.launch(intent);
    }

    /** Types the digits into the password boxes of the pay password dialog (under the loading dialog). */
    private void typePassword(String digits) {
        // The loading dialog is showing at the same time, so the password dialog is found as the
        // last showing dialog that holds the first code box.
        android.app.Dialog box = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(com.garlanix.tg.parent.R.id.edit_auth_code_1) != null) box = d;
        }
        int[] ids = {com.garlanix.tg.parent.R.id.edit_auth_code_1, com.garlanix.tg.parent.R.id.edit_auth_code_2,
                com.garlanix.tg.parent.R.id.edit_auth_code_3, com.garlanix.tg.parent.R.id.edit_auth_code_4,
                com.garlanix.tg.parent.R.id.edit_auth_code_5, com.garlanix.tg.parent.R.id.edit_auth_code_6};
        // One digit per box, in the order of ids, so at most six digits fit. The UI is settled
        // after each box so its listener has run before the next digit.
        for (int i = 0; i < digits.length(); i++) {
            ((android.widget.EditText) box.findViewById(ids[i])).setText(digits.substring(i, i + 1));
            screens.settle();
        }
    }

    @Test
    public void theWalletPaysWithThePayPassword() {
        // An unpaid course order for user 1001. Insert returns the stored row, and its generated
        // id is read back for the intent.
        JsonObject order = backend.db().insert("orders", J.obj("userId", 1001, "kind", "course", "status", "unpaid",
                "title", "周末托管", "amount", "30.00", "dateCreated", backend.db().now()));
        Activity a = open(J.l(order, "id", 0), "30.00");
        // The shown balance of 88.50 less the 30.00 order gives the 58.50 checked after payment.
        assertTrue(screens.describe(), screens.describe().contains("余额:88.50元"));
        assertTrue(screens.click("rl_wallet"));
        assertTrue(screens.click("btn_confirm_pay"));
        typePassword("654321");
        // A wrong password leaves the order unpaid, and the same boxes are then overwritten with
        // 123456, which pays it.
        assertEquals("unpaid", J.s(order, "status"));
        typePassword("123456");
        assertEquals("paid", J.s(order, "status"));
        assertEquals("58.50", J.s(backend.db().user(1001), "balance"));
        // The success notice is dismissed either by its text or by its tv_confirm view.
        assertTrue(screens.click("支付成功") || screens.click("tv_confirm"));
        assertEquals(PayMoneyActivity.PAY_SUCCESS, shadowOf(a).getResultCode());
    }

    @Test
    public void withoutWeChatThePaymentFailsAndCancellingSaysSo() {
        // Order 9001 is not inserted here, so it is read back by id from the backend's starting
        // rows.
        Activity a = open(9001, "128.00");
        assertTrue(screens.click("rl_wx"));
        assertTrue(screens.click("btn_confirm_pay"));
        assertTrue(screens.describe(), screens.describe().contains("支付失败，请稍后再试"));
        assertEquals("unpaid", J.s(backend.db().find("orders", 9001), "status"));
        screens.click("tv_confirm");
        assertEquals(PayMoneyActivity.PAY_FAILURE, shadowOf(a).getResultCode());

        Activity b = open(9001, "128.00");
        // The answer is set before the payment starts, so the rl_ali payment comes back cancelled
        // instead of failing.
        JPay.answerNextPayment(JPay.Answer.CANCEL);
        screens.click("rl_ali");
        screens.click("btn_confirm_pay");
        assertTrue(screens.describe(), screens.describe().contains("已取消，请继续完成支付"));
        screens.click("tv_confirm");
        assertEquals(PayMoneyActivity.PAY_CANCEL, shadowOf(b).getResultCode());
        assertEquals("unpaid", J.s(backend.db().find("orders", 9001), "status"));
    }

    @Test
    public void backOnThePayMethodsShowsOneCancelNotice() {
        Activity a = open(9001, "128.00");
        // The method picker is the PayMoneyDialog that shows as the screen opens. Both the down
        // and the up back events are sent, as a real key press sends them.
        android.app.Dialog picker = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PayMoneyDialog && d.isShowing()) picker = d;
        }
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        screens.settle();
        // Counting the showing CommonDialogs proves the two key events lead to exactly one cancel
        // notice.
        int notices = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing()) notices++;
        }
        assertEquals(1, notices);
        screens.click("tv_confirm");
        assertEquals(PayMoneyActivity.PAY_CANCEL, shadowOf(a).getResultCode());
    }
}
