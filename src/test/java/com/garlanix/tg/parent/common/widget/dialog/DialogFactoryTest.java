/*
 * Opens contact user_1004's card after an IM login, taps the call entry and checks the alert's
 * title and number. Each test then presses one button. Confirm is checked by finding an
 * ACTION_CALL intent with a tel: URI among the card activity's started intents; cancel is checked
 * by finding no started intent at all.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The factory's alert (CallPhoneUtils, as a contact's card calls it): it asks before calling the
 * contact's number; 确定 dials it, 取消 only closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private Activity openCall() {
        // The IM login runs and is settled before the card opens, so the card loads with the login
        // in place.
        UserLoginManager.getInstance().loginIm();
        screens.settle();
        Activity card = screens.launch(ContactInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "user_1004"));
        assertTrue(screens.click("拨打电话"));
        String page = screens.describe();
        // The alert shows the contact's number, and the call must dial that same number.
        assertTrue(page, page.contains("CommonAlertDialog") && page.contains("提示") && page.contains("拨打电话:13800000004"));
        return card;
    }

    @Test
    public void confirmingDialsTheContactsNumber() {
        Activity card = openCall();
        assertTrue(screens.click("确定"));
        // The call is started from the card activity, so its shadow, not the application's, holds
        // the intent.
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000004", call.getDataString());
        assertNull(screens.dialog());
    }

    @Test
    public void cancelOnlyCloses() {
        Activity card = openCall();
        assertTrue(screens.click("取消"));
        assertNull(screens.dialog());
        // No intent was started, so cancel dialled nothing.
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}
