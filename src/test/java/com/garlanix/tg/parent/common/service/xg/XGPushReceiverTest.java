/*
 * Delivers push messages by broadcasting the XG push action to the app's own package, so the
 * receiver registered in the manifest handles them. arrive builds the custom_content JSON from the
 * business type, content URL and alert title, then settles the screens so the receiver's work
 * completes. The tests then check the next started activity, the forum unread count kept by
 * PushConversationManager and, for scans, an EventBus subscriber.
 */
package com.garlanix.tg.parent.common.service.xg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.common.utils.PushSwitchPrefs;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.child.model.ScanEvent;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * A push message arriving (XG pass-through to the manifest's XGPushReceiver): a forum message opens
 * its page as a push visit and counts as unread; with the user's forum switch off it only counts;
 * a scan message (type 14) goes to the screens as a ScanEvent and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class XGPushReceiverTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void arrive(int buzzType, String title, String url) {
        // The JSON is built by string concatenation, so title and url must contain no quote or
        // backslash.
        String custom = "{\"buzzType\":" + buzzType + ",\"contentUrl\":\"" + url + "\",\"aps\":{\"alert\":{\"title\":\""
                + title + "\",\"body\":\"点击查看\"}}}";
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra("title", title).putExtra("content", "点击查看").putExtra("custom_content", custom));
        screens.settle();
    }

    @Test
    public void aForumMessageOpensItsPageAsAPushVisit() {
        PushSwitchPrefs.put("forum", true);
        // Read first so the check expects exactly one more, whatever count earlier state left.
        long unread = PushConversationManager.getInstance().getOriginalUnReadMessageNum("forum");
        arrive(18, "课后服务新政解读", "tgparent://openPage?action=postPolicy");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        // The receiver starts the page from a non-activity context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(MaiDianType.SOURCE_MESSAGE_PUSH, opened.getSerializableExtra("MaiDianType"));
        // The started intent is launched, any activities it starts in turn are followed, and 250
        // ms pass so the page is showing before describe() is searched for the title.
        screens.launch(opened);
        screens.followStartedActivities();
        screens.waitFor(java.time.Duration.ofMillis(250));
        assertTrue(screens.describe(), screens.describe().contains("课后服务新政解读"));
        assertEquals(unread + 1, PushConversationManager.getInstance().getOriginalUnReadMessageNum("forum"));
    }

    @Test
    public void withTheSwitchOffItOnlyCounts() {
        PushSwitchPrefs.put("forum", false);
        long unread = PushConversationManager.getInstance().getOriginalUnReadMessageNum("forum");
        arrive(18, "课后服务新政解读", "tgparent://openPage?action=postPolicy");
        // With the switch off nothing is started, yet the unread count still rises by one.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(unread + 1, PushConversationManager.getInstance().getOriginalUnReadMessageNum("forum"));
    }

    public static class ScanScreen {
        String message;

        @Subscribe
        public void onScan(ScanEvent e) {
            message = e.message;
        }
    }

    @Test
    public void aScanMessageGoesToTheScreensOnly() {
        ScanScreen screen = new ScanScreen();
        EventBus.getDefault().register(screen);
        // Type 14 with an empty URL; the title becomes the event's message.
        arrive(14, "扫码成功", "");
        assertEquals("扫码成功", screen.message);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
