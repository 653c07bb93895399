/*
 * Opens contact user_1004's card after an IM login and walks into the remark and complaint screens
 * it starts, following each started activity. Saves are checked in the backend tables imContacts
 * and imComplaints, found by the contact in the to field, and each save must return to the card.
 * Refusals are checked through the last toast, and for complaints also through the table staying
 * empty.
 */
package com.garlanix.tg.parent.common.widget.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.contact.activity.ChangeRemarkActivity;
import com.garlanix.tg.parent.ui.contact.activity.ComplainActivity;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The IM panels of a contact's card: the remark panel counts what is typed and saves it (an empty
 * remark is refused), and the complaint panel sends the reason picked (none picked: refused).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPanelsTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void openCard() {
        UserLoginManager.getInstance().loginIm();
        screens.settle();
        screens.launch(ContactInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "user_1004"));
        // The card must show the contact's name before any panel is opened.
        assertTrue(screens.describe(), screens.describe().contains("张老师"));
    }

    @Test
    public void remarkIsCountedSavedAndShownOnTheCard() {
        openCard();
        assertTrue(screens.click("备注名"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof ChangeRemarkActivity);
        assertTrue(screens.describe(), screens.describe().contains("编辑备注"));
        assertTrue(screens.type("et_remark", "小明班主任"));
        // The counter is characters typed over the limit: 小明班主任 is 5 characters against 12.
        assertTrue(screens.describe(), screens.describe().contains("5/12"));
        assertTrue(screens.click("保存"));
        // The saved remark sits on the first imContacts row whose to field is user_1004.
        assertEquals("小明班主任", J.s(backend.db().first("imContacts", c -> "user_1004".equals(J.s(c, "to"))), "remark"));
        assertTrue(screens.current() instanceof ContactInfoActivity);
        // The card is reopened so the name shown comes from a fresh load, not the screen that was
        // left.
        openCard();
        assertTrue(screens.describe(), screens.describe().contains("小明班主任"));

        assertTrue(screens.click("备注名"));
        screens.followStartedActivities();
        // Three spaces count as empty: the remark is refused even though text was typed.
        assertTrue(screens.type("et_remark", "   "));
        assertTrue(screens.click("保存"));
        assertEquals("备注名不能为空", Screens.lastToast());
    }

    @Test
    public void complaintSendsThePickedReason() {
        openCard();
        assertTrue(screens.click("投诉"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof ComplainActivity);
        assertTrue(screens.describe(), screens.describe().contains("选择投诉原因"));
        // Confirming before any reason is picked must be refused and store nothing.
        assertTrue(screens.click("tv_complain_confirm"));
        assertEquals("请选择投诉原因", Screens.lastToast());
        assertTrue(backend.db().table("imComplaints").isEmpty());

        assertTrue(screens.click("发布垃圾广告信息"));
        assertTrue(screens.click("tv_complain_confirm"));
        // The complaint row is found by the contact, and its complaintType holds the picked reason
        // text.
        JsonObject row = backend.db().first("imComplaints", c -> "user_1004".equals(J.s(c, "to")));
        assertEquals("发布垃圾广告信息", J.s(row, "complaintType"));
        assertTrue(screens.current() instanceof ContactInfoActivity);
    }
}
