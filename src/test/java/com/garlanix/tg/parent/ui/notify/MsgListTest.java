package com.garlanix.tg.parent.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.notify.activity.MsgListActivity;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeworkCommitDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.J;

/** Pushed messages: the list of one kind, a message whose link opens its page, and the shops' notices. */
@RunWith(RobolectricTestRunner.class)
public class MsgListTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void aMessageOpensThePageItLinks() {
        // The contentUrl is an in-app openPage link naming a homework, so tapping the message
        // should route to that homework's detail page.
        backend.db().insert("pushMessages", J.obj("userId", 1001, "buzzType", 19, "msgType", 1, "title", "作业提醒",
                "textBody", "请完成古诗背诵", "pushTime", backend.db().now(), "readFlag", 0,
                "contentUrl", "tgparent://openPage?action=homeworkDetail&homeworkStudentId=7101&homeworkId=7001"));
        screens.launch(MsgListActivity.getIntent(app, 19, "作业"));
        assertTrue(screens.click("作业提醒"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof HomeworkCommitDetailActivity);
        // This test does not insert the homework text, so it comes from the backend's data for
        // homework 7001.
        assertTrue(screens.describe(), screens.describe().contains("背诵古诗《静夜思》"));
    }

    @Test
    public void aListShowsOnlyItsKind() {
        screens.launch(MsgListActivity.getIntent(app, 4, "考勤"));
        String page = screens.describe();
        assertTrue(page, page.contains("到校提醒") && page.contains("离校提醒"));
        assertFalse(page, page.contains("系统通知"));
    }

    @Test
    public void aListRecreatedAfterAnotherKindWasOpenedShowsItsOwnKindsDates() {
        // This list is built outside Screens, so it stays alive while Screens opens a list of kind
        // 5. Recreating it afterwards checks that the kind-4 screen still shows its date header
        // and takes nothing from the list opened after it.
        ActivityController<MsgListActivity> notices = Robolectric.buildActivity(MsgListActivity.class,
                MsgListActivity.getIntent(app, 4, "通知")).setup();
        screens.settle();
        screens.launch(MsgListActivity.getIntent(app, 5, "系统"));
        notices.recreate();
        screens.settle();
        assertEquals(View.VISIBLE, notices.get().findViewById(R.id.tv_msg_date).getVisibility());
    }

    @Test
    public void shopNoticesShowTheShopAndTheText() {
        // A buzzType 12 row is expected among the shop notices. Its jsonContent carries the shop
        // in entModel, and the list must show the shop's name beside the title and text.
        backend.db().insert("pushMessages", J.obj("userId", 1001, "buzzType", 12, "msgType", 1, "title", "寒假班开课啦",
                "textBody", "1月20日起寒假托管开放报名", "pushTime", backend.db().now(), "readFlag", 0,
                "jsonContent", "{\"entModel\":{\"name\":\"阳光托管中心\",\"logo\":\"\",\"ecode\":\"E3001\"}}"));
        screens.launch(new Intent(app, RedirectActivity.class).setData(Uri.parse("tgparent://openPage?action=messageShop")));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof MsgListActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("商家公告") && page.contains("寒假班开课啦") && page.contains("阳光托管中心")
                && page.contains("1月20日起寒假托管开放报名"));
        // An attendance reminder from the backend's existing messages must not appear among the
        // shop notices.
        assertFalse(page, page.contains("到校提醒"));
    }
}
