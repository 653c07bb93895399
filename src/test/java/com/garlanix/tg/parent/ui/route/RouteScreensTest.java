package com.garlanix.tg.parent.ui.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.child.activity.ChildrenInfoActivity;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.activity.LivingKeActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.mine.activity.WalletActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseHomeActivity;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.ui.teacher.activity.FamilyTeacherListActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * Routes (tgparent://openPage?action=...): a route link opens its screen; routes that need a login
 * open the login screen first when nobody is logged in, then their page; a school live room opens as
 * its state asks.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {

    /**
     * Starting with 0 leaves the app logged out, which the login-gated tests rely on.
     */
    private final Backend backend = Session.start(0);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void aRouteLinkOpensTheTutorList() {
        screens.launch(new Intent(app, RedirectActivity.class).setData(Uri.parse("tgparent://openPage?action=homeTeacher")));
        // The tutor list appears only after following the activity that RedirectActivity started.
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof FamilyTeacherListActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("李晓雨") && page.contains("陈嘉明"));
    }

    @Test
    public void thePreferredInstitutionsLinkListsThemBeforeAnyLocation() {
        screens.launch(new Intent(app, RedirectActivity.class).setData(Uri.parse("tgparent://openPage?action=preferredAgency")));
        screens.followStartedActivities();
        String page = screens.describe();
        assertTrue(page, page.contains("阳光绘本馆（文三路店）"));
    }

    @Test
    public void aLinkThatNeedsALoginOpensTheLoginThenItsPage() {
        screens.launch(MainActivity.getIntent(app, 0));
        // The main screen is opened first so the wallet link arrives over a running app. With
        // nobody logged in, the link leads to the login screen instead.
        screens.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("tgparent://openPage?action=wallet")));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof LoginActivity);
        // Password login mode is chosen first, and the agreement box is ticked before rl_login is
        // clicked.
        screens.click("ll_login_pwd");
        screens.followStartedActivities();
        screens.type("et_phone", "13800000001");
        screens.type("et_password", "pass1234");
        screens.click("checkbox_agree");
        assertTrue(screens.click("rl_login"));
        // The wait gives the login time to finish before the wallet, the route's own page, is
        // expected on top.
        screens.waitFor(Duration.ofSeconds(1));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof WalletActivity);
    }

    @Test
    public void aDiscoverMenuLinkOpensItsScreenThroughTheRouteScreen() {
        // The discover tab is opened, and its menu item reaches the course home by way of the
        // route screen.
        screens.launch(MainActivity.getIntent(app, "find_new"));
        assertTrue(screens.click("兴趣课程"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof OnlineCourseHomeActivity);
        assertTrue(screens.describe(), screens.describe().contains("三年级数学思维训练"));
    }

    @Test
    public void childDetailNeedsALoginThenShowsTheChild() {
        String route = "tgparent://openPage?action=childDetail&childId=2001";
        // Clearing the stored login makes the parse see a visitor, so the first intent it starts
        // is the login screen, compared here by class name.
        UserLoginManager.getInstance().clearLoginInfo();
        RouteParseUtils.parse(app, route);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garlanix.tg.parent.ui.login.activity.LoginActivity", next.getComponent().getClassName());

        // After user 1001 logs in, the same link opens the child page with the details of child
        // 2001.
        Session.login(backend, 1001);
        RouteParseUtils.parse(app, route);
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof ChildrenInfoActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("王小明") && page.contains("阳光小学"));
    }

    @Test
    public void aSchoolLiveRoomLinkOpensItsReplayAndKeepsItWatched() {
        Session.login(backend, 1001);
        // a link tapped on an open screen (the room opens over the screen on top)
        Activity main = screens.launch(MainActivity.getIntent(app, "mine"));
        // This drops the intents queued by the main screen's launch, so the next one read is the
        // one the route started.
        shadowOf(app).clearNextStartedActivities();
        RouteParseUtils.parse(main, "tgparent://openPage?action=schoolCourseLiveRoom&roomId=7001");
        screens.settle();
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(LivingKeActivity.class.getName(), replay.getComponent().getClassName());
        // Opening the room also stores exactly one watch row for room 7001 and user 1001.
        assertEquals(1, backend.db().where("liveWatches", w -> J.l(w, "liveRoomId", 0) == 7001 && J.l(w, "userId", 0) == 1001).size());

        // Room 7999 matches no room, so the route only shows a toast and the queue of started
        // activities stays empty.
        RouteParseUtils.parse(main, "tgparent://openPage?action=schoolCourseLiveRoom&roomId=7999");
        screens.settle();
        assertEquals("直播不存在", Screens.lastToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
