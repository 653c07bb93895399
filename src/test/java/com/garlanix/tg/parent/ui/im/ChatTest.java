/*
 * One test logs user 1001 into IM, opens ChatActivity with user_1004, types and sends a message,
 * and checks that the backend stored exactly one message from 1001 to 1004. It then has ImServer
 * send a reply from user_1004 and checks that the reply appears on the chat screen.
 */
package com.garlanix.tg.parent.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.ImServer;
import backend.J;

/** Chatting with a teacher: the parent's message reaches the IM service and the teacher's answer shows. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void messagesGoBothWays() {
        // settle runs the pending work, so the IM login has finished before the chat screen opens.
        UserLoginManager.getInstance().loginIm();
        screens.settle();
        screens.launch(ChatActivity.getIntent(RuntimeEnvironment.getApplication(), "user_1004", "张老师"));
        assertTrue(screens.type("chat_message_input", "张老师您好，明天请假一天"));
        assertTrue(screens.click("发送"));
        // Exactly one stored message with sender user_1001 and peer user_1004 is expected, so a
        // message sent twice would fail here.
        assertEquals(1, backend.db().where("imMessages", m -> "user_1001".equals(J.s(m, "sender"))
                && "user_1004".equals(J.s(m, "peer"))).size());

        // The reply is injected on the server side as user_1004 writing to user_1001, and settle
        // lets the app receive and render it.
        ImServer.get().sendText("user_1004", "user_1001", "好的，收到");
        screens.settle();
        assertTrue(screens.describe(), screens.describe().contains("好的，收到"));
    }
}
