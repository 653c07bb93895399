/*
 * Robolectric test of the SMS login's voice-code fallback, run while logged out (session user 0).
 * It sends an SMS code, then moves both the main looper and the backend clock past a minute, so
 * that the countdown UI and the backend agree on the elapsed time. It then sends a voice code from
 * the dialog. Finally it checks that a second voice request within the same countdown is refused
 * and records nothing.
 */
package com.garlanix.tg.parent.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.login.activity.LoginByPhoneActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** SMS login's, a minute after a code was sent, "no code received" dialog (PhoneMessageDialog) sends a voice code, once per countdown. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCodeDialogTest {

    private final Backend backend = Session.start(0);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theDialogSendsAVoiceCodeThenAsksToWait() {
        screens.launch(LoginByPhoneActivity.getIntent(app));
        screens.type("et_phone", "13800000001");
        assertTrue(screens.click("tv_send_verify_code"));
        // the "no code?" entry shows a minute into the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The backend keeps its own clock, which idling the looper does not move, so both clocks
        // are advanced by the same 61 seconds.
        backend.db().advanceClock(61_000);
        assertTrue(screens.click("tv_not_verify_code"));
        assertTrue(screens.describe(), screens.describe().contains("检查您的垃圾短信箱"));
        assertTrue(screens.click("发送语音验证码"));
        List<JsonObject> sent = backend.db().where("sms", s -> "13800000001".equals(J.s(s, "mobile")));
        // Rows are in send order: the SMS code first, then the voice code.
        assertEquals("sms,voice", J.s(sent.get(0), "channel") + "," + J.s(sent.get(1), "channel"));
        assertEquals("我们将以电话的方式告知你验证码，请注意接听", Screens.lastToast());
        // The dialog closes once the voice code is sent.
        assertNull(screens.dialog());

        // These clicks are not asserted. Only the toast and the row count that follow decide the
        // outcome.
        screens.click("tv_not_verify_code");
        screens.click("发送语音验证码");
        assertEquals("请过一会儿再试", Screens.lastToast());
        // The row count is still two, so the refused request was not recorded.
        assertEquals(2, backend.db().where("sms", s -> "13800000001".equals(J.s(s, "mobile"))).size());
    }
}
