/*
 * Robolectric tests in which ImServer delivers a text to user_1001 while MainActivity is showing;
 * Screens then lists the notifications, opens them, or finds none. messageArrives is the shared
 * step. The third test first flips the chat switch on NotifySettingActivity and comes back before
 * calling it.
 */
package com.garlanix.tg.parent.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.notify.activity.NotifySettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.ImServer;

/**
 * A chat message from another parent while the app shows its main tabs: the IM service started with
 * the app posts a notification that opens the chat, unless chat pushes are off in the push settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** 13800000002 (user_1002) sends from his phone to 13800000001, who is on the main tabs. */
    private void messageArrives() {
        screens.launch(MainActivity.getIntent(app, 0));
        ImServer.get().sendText("user_1002", "user_1001", "周六一起去科技馆吗？");
        // Settling after the send is what lets the posted notification be seen by the assertions
        // that follow.
        screens.settle();
    }

    @Test
    public void aMessageIsNotifiedAndTheNotificationOpensTheChat() {
        messageArrives();
        // The notification text joins the sender's nickname and the message with a colon and a
        // space.
        assertEquals(Collections.singletonList("果果爸爸: 周六一起去科技馆吗？"), screens.notifications());

        assertTrue(screens.openNotification("周六一起去科技馆吗？"));
        assertTrue(screens.describe(), screens.current() instanceof ChatActivity);
        // The chat is opened for the sender: its identify extra is the sending IM id.
        assertEquals("user_1002", screens.current().getIntent().getStringExtra("identify"));
        assertTrue(screens.describe(), screens.describe().contains("周六一起去科技馆吗？"));
        // Opening the notification removes it from the list.
        assertEquals(0, screens.notifications().size());
    }

    @Test
    public void eachNotificationOpensItsOwnChat() {
        messageArrives();
        ImServer.get().sendText("user_1004", "user_1001", "明天记得带作业本");
        screens.settle();
        // Messages from two senders give two separate notifications, not one replaced by the
        // other.
        assertEquals(2, screens.notifications().size());

        assertTrue(screens.openNotification("周六一起去科技馆吗？"));
        // Opening the first one still leads to the first sender's chat, so each notification keeps
        // its own target.
        assertEquals("user_1002", screens.current().getIntent().getStringExtra("identify"));
    }

    @Test
    public void noNotificationWhenChatPushesAreOff() {
        screens.launch(NotifySettingActivity.getIntent(app));
        // The switch sits in the row labelled 聊天消息, and the 设置成功 toast shows the change was
        // accepted.
        assertTrue(screens.clickInRow("聊天消息", R.id.sw_button));
        assertEquals("设置成功", Screens.lastToast());
        screens.back();

        messageArrives();
        assertEquals(0, screens.notifications().size());
    }
}
