/*
 * Drives the bank-card screens under Robolectric against a test backend with user 1001 logged in,
 * then checks both what the screens show and what the backend's db holds afterwards. Each test
 * launches an activity through Screens, taps views by visible text or id name, follows the
 * activities the app starts, and reads the last toast. The SMS tests read the code the backend
 * recorded for the phone, type a different six-digit code first to show that a wrong code binds
 * nothing, then type the real one.
 */
package com.garlanix.tg.parent.ui.bank_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/** Bank cards: the list, a card's limits and unbinding, binding a new card (and a Minsheng quick-pay card) with the SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BankCardScreensTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own
     * Session.start(1001): singletons reset, licence accepted, user 1001 logged in. The backend
     * must come before screens, which is built on it.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Shuts down the backend this instance started, so the next test starts its own.
        backend.shutdown();
    }

    @Test
    public void aCardShowsItsLimitsAndCanBeUnbound() {
        screens.launch(BankCardActivity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("工商银行") && page.contains("储蓄卡") && page.contains("4567"));
        assertTrue(screens.click("工商银行"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.click("btn_query"));
        // The result is not asserted, because the limits screen may already be current.
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.describe().contains("¥50000") && screens.describe().contains("¥100000"));
        screens.back();
        // back() returns to the card's own screen, where the unbind button lives.
        assertTrue(screens.describe(), screens.click("btn_unbind"));
        assertTrue(screens.click("tv_dialog_positive"));
        // Confirming the dialog must remove the bankCards record with id 1 from the backend's db.
        assertNull(backend.db().find("bankCards", 1));
    }

    @Test
    public void bindingANewCardNeedsTheSmsCode() {
        screens.launch(BankCardActivity.getIntent(app));
        assertTrue(screens.describe(), screens.click("btn_add_bank_card"));
        assertTrue(screens.click("储蓄卡"));
        assertTrue(screens.click("同意"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.click("招商银行"));
        assertTrue(screens.click("btn_next"));
        assertTrue(screens.followStartedActivities());
        Activity form = screens.current();

        screens.click("btn_add");
        // Tapping add on an empty form must stop at the first missing field, the name.
        assertEquals("请输入姓名", Screens.lastToast());
        screens.type("et_name", "王丽");
        screens.type("et_cert_numb", "110101198001010022");
        screens.type("et_bank_numb", "6225880000007777");
        screens.type("et_phone", "13800000001");
        assertTrue(screens.click("btn_send"));
        String code = backend.db().lastSmsCode("13800000001");
        // Picks a code that always differs from the real one: if the real code is "482913",
        // "000000" is typed, and "111111" only when the real code is "000000".
        screens.type("et_verify", "000000".equals(code) ? "111111" : "000000");
        screens.click("btn_add");
        // With the wrong code no bankCards record carries the typed card number.
        assertTrue(backend.db().where("bankCards", c -> "6225880000007777".equals(J.s(c, "accountNo"))).isEmpty());
        screens.type("et_verify", code);
        screens.click("btn_add");
        // The default of -1 makes a missing record or field fail, rather than match; 2 is the bank
        // chosen earlier in the flow.
        assertEquals(2, J.l(backend.db().first("bankCards", c -> "6225880000007777".equals(J.s(c, "accountNo"))), "bankId", -1));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aMinshengCardFindsItsBankAndIsBoundWithTheCode() {
        Activity a = screens.launch(MinShengBankAddActivity.getIntent(app));
        screens.type("et_name", "王丽");
        screens.type("et_cardId", "110101198001010022");
        screens.type("et_binkCardId", "6222020200007777");
        // The bank name must be filled in from the card number alone, before any tap.
        assertEquals("工商银行", ((TextView) a.findViewById(R.id.tv_open_bink_name)).getText().toString());
        screens.click("btn_add");
        assertEquals("请输入银行预留手机号", Screens.lastToast());
        screens.type("et_phone", "13800000001");
        // With the phone filled in, this tap sends the SMS code that the next line reads back.
        screens.click("btn_add");
        String code = backend.db().lastSmsCode("13800000001");
        screens.type("et_code", "000000".equals(code) ? "111111" : "000000");
        screens.click("tv_confirm");
        // A wrong code keeps the screen open.
        assertFalse(a.isFinishing());
        screens.type("et_code", code);
        screens.click("tv_confirm");
        assertEquals(1, J.l(backend.db().first("bankCards", c -> "6222020200007777".equals(J.s(c, "accountNo"))), "bankId", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutCardsOnlyTheAddButtonShows() {
        // Replaces user 1001's token and cached login with user 1002's before the screen loads, so
        // the list is fetched for a user with no cards.
        Session.login(backend, 1002);
        screens.launch(BankCardActivity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("+ 添加银行卡") && !page.contains("储蓄卡"));
    }
}
