/*
 * Flips push-notice switches on the settings page and checks the toast and the user's
 * disabledAlerts list in the backend. Turning a type off adds its id to that list, and turning it
 * back on removes it.
 */
package com.garlanix.tg.parent.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.notify.activity.NotifySettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Push-notice switches: turning one off is kept by the server; a type the server dropped is refused. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Every test finds a switch by its row's label, so the page must be showing the 聊天消息 row
     * before any click.
     */
    private void open() {
        screens.launch(NotifySettingActivity.getIntent(RuntimeEnvironment.getApplication()));
        assertTrue(screens.describe(), screens.describe().contains("聊天消息"));
    }

    @Test
    public void switchingATypeOffIsKept() {
        open();
        // clickInRow clicks the sw_button view inside the row whose text is 聊天消息.
        assertTrue(screens.clickInRow("聊天消息", R.id.sw_button));
        assertEquals("设置成功", Screens.lastToast());
        // The 聊天消息 switch stores type id 2.
        assertTrue(J.contains(J.a(backend.db().user(1001), "disabledAlerts"), 2));
    }

    @Test
    public void switchingATypeBackOnIsKept() {
        open();
        assertTrue(screens.clickInRow("聊天消息", R.id.sw_button));
        assertTrue(screens.clickInRow("聊天消息", R.id.sw_button));
        assertEquals(0, J.a(backend.db().user(1001), "disabledAlerts").size());
    }

    @Test
    public void aTypeTheServerNoLongerHasIsRefused() {
        open();
        // Type 3 is deleted after the page has loaded, so the 活动推荐 row still shows, but the server
        // refuses the change and nothing is stored.
        backend.db().delete("notifyTypes", 3);
        assertTrue(screens.clickInRow("活动推荐", R.id.sw_button));
        assertEquals("推送类型不存在", Screens.lastToast());
        assertEquals(0, J.a(backend.db().user(1001), "disabledAlerts").size());
    }
}
