/*
 * Drives route links through RouteParseUtils.parse from an open course page and follows the
 * screens they start. The live-room test checks that a record for the chosen child and room exists
 * before the room opens. It then closes the room by hand after three seconds and expects a view
 * log of at least three seconds. The chapter test checks the record for the chapter and that the
 * player screen shows the chapter title.
 */
package com.garlanix.tg.parent.ui.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCoursePlayerActivity;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * Online-course links: a live room (route onlineCourseLiveRoom) opens in the live player for the child
 * chosen first, and the time watched is kept when the player closes; a chapter (route onlineCoursePlayer)
 * plays for the chosen child on its course's page.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseRoutesTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theRoomOpensForTheChosenChildAndTheTimeWatchedIsKept() {
        Activity course = screens.launch(OnlineCourseDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "5102"));
        // The route is parsed with the course page as context, so whatever it opens starts from
        // that page.
        RouteParseUtils.parse(course, "tgparent://openPage?action=onlineCourseLiveRoom&courseId=5102&roomId=7501");
        screens.settle();
        // the first child comes picked; without a pick the room is not joined
        assertTrue(screens.click("王小明"));
        assertTrue(screens.click("确定"));
        assertEquals("请选择小孩", Screens.lastToast());
        // The second click on 王小明 selects the child again before confirming.
        assertTrue(screens.click("王小明"));
        assertTrue(screens.click("确定"));
        // The record must pair child 2001 with room 7501; 7501 comes from roomId in the route.
        assertNotNull(backend.db().first("onlineCourseRecords", r -> "2001".equals(J.s(r, "childId")) && "7501".equals(J.s(r, "liveRoomId"))));
        screens.followStartedActivities();
        Activity room = screens.current();
        assertTrue(screens.describe(), screens.describe().contains("直播 2157750"));

        // Three seconds pass before closing, so the recorded duration can reach the asserted
        // minimum of 3.
        screens.waitFor(Duration.ofSeconds(3));
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // finish only marks the room as finishing. Pause and destroy are driven explicitly, so the
        // screen's close handling runs before the log is checked.
        room.finish();
        system.callActivityOnPause(room);
        system.callActivityOnDestroy(room);
        screens.settle();
        JsonObject log = backend.db().first("onlineCourseViewLogs", l -> "5102".equals(J.s(l, "onlineCourseId")));
        assertNotNull(log);
        // viewDuration defaults to 0 when absent, which fails the at-least-3 check.
        assertTrue(log.toString(), J.i(log, "viewDuration", 0) >= 3);
    }

    @Test
    public void aChapterLinkPlaysForTheChosenChild() {
        Activity course = screens.launch(OnlineCourseDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "5101"));
        // The record must name chapter 51011 from the route. The course id 5101 matches the page
        // launched just before.
        RouteParseUtils.parse(course, "tgparent://openPage?action=onlineCoursePlayer&courseId=5101&chapterId=51011");
        screens.settle();
        // 王小红 is picked here, so the record must carry childId 2002 rather than the other child's
        // id.
        assertTrue(screens.click("王小红"));
        assertTrue(screens.click("确定"));
        assertNotNull(backend.db().first("onlineCourseRecords",
                r -> "2002".equals(J.s(r, "childId")) && "51011".equals(J.s(r, "chapterId"))));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof OnlineCoursePlayerActivity);
        assertTrue(screens.describe(), screens.describe().contains("第1课 找规律"));
    }
}
