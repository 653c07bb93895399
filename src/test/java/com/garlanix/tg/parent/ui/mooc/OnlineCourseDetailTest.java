/*
 * Drives the online-course screens under Robolectric against a backend started for user 1001. Each
 * test launches an activity through Screens and acts on it by visible text or view id. It then
 * checks both the page text from describe() and the rows left in the backend's db(). JUnit builds
 * a new test instance per test, so the field initialisers give every test its own Backend and
 * Screens, and tearDown shuts the backend down afterwards. Fixed waits follow searches, dialogs
 * and taps so that describe() reads the page after it has updated.
 */
package com.garlanix.tg.parent.ui.mooc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.mooc.activity.MineOnlineCourseListActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseListActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCoursePlayerActivity;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/**
 * Online courses: my courses, searching by a word, on a course's page signing up for it free and keeping it as a
 * favourite, and a recorded chapter's free trial played (a paid chapter asks to sign up first).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseDetailTest {

    /**
     * The id passed here is the userId that the later db() lookups match on, as in the
     * subscription, favourite and record checks.
     */
    private final Backend backend = Session.start(1001);
    /**
     * Built on the same backend instance that the assertions query.
     */
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        // Runs after each test; the next test gets a fresh Backend from its field initialiser, so
        // nothing needs resetting here.
        backend.shutdown();
    }

    @Test
    public void myCoursesAreTheSubscribedOnes() {
        // Only course 5101 is subscribed, so the list must show that course's title and not the
        // title of course 5102.
        backend.db().insert("onlineCourseSubscriptions", J.obj("userId", 1001, "courseId", "5101", "time", 1));
        screens.launch(MineOnlineCourseListActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        assertTrue(page, page.contains("三年级数学思维训练"));
        assertFalse(page, page.contains("亲子阅读公开课"));
    }

    @Test
    public void searchFindsTheCoursesOfTheWord() {
        // The arguments 2 and null are passed as they stand; the first assertion checks that
        // course 5101 is listed before any search narrows the list.
        screens.launch(OnlineCourseListActivity.getIntent(RuntimeEnvironment.getApplication(), 2, null));
        assertTrue(screens.describe(), screens.describe().contains("三年级数学思维训练"));
        // type and click are asserted, so a missing hint or button fails at this step rather than
        // at the page check.
        assertTrue(screens.type("搜索课程", "阅读"));
        assertTrue(screens.click("搜索"));
        // The search result arrives after the click, so the page is read only after 250 ms.
        screens.waitFor(Duration.ofMillis(250));
        String page = screens.describe();
        assertTrue(page, page.contains("亲子阅读公开课"));
        assertFalse(page, page.contains("三年级数学思维训练"));
    }

    /** A finger's tap on the view (the filter's grid takes taps, not clicks). */
    private void tap(android.view.View v) {
        // Takes the window position of the view's top-left corner and adds half its size to reach
        // the centre; for example, a 100x60 view at (40, 300) is tapped at (90, 330).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // DOWN and UP share the down time t, and UP is stamped 50 ms later, so the pair reads as
        // one short tap.
        long t = android.os.SystemClock.uptimeMillis();
        // Dispatched through the current activity, so the normal hit-testing sends it to the view
        // under (x, y).
        screens.current().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screens.current().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Gives the tap's effect time to settle before the caller reads the page.
        screens.waitFor(Duration.ofMillis(250));
    }

    /**
     * Only this test runs with a 1600dp screen height; the other tests keep the default.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theGradeFilterListsTheCoursesOfTheGradeUntilItIsReset() {
        screens.launch(OnlineCourseListActivity.getIntent(RuntimeEnvironment.getApplication(), 2, null));
        // The 500 ms wait lets the grade dialog appear before its grid is searched.
        assertTrue(screens.click("选择年级"));
        screens.waitFor(Duration.ofMillis(500));
        // The grade cell gets tap() rather than click(), as the helper's note explains.
        tap(screens.find("一年级"));
        // After confirming, the label reads 年级(1) and only the course for that grade stays listed.
        assertTrue(screens.click("tv_confirm"));
        screens.waitFor(Duration.ofMillis(250));
        String page = screens.describe();
        assertTrue(page, page.contains("年级(1)") && page.contains("亲子阅读公开课"));
        assertFalse(page, page.contains("三年级数学思维训练"));
        // Resetting the grade lists every course again.
        assertTrue(screens.click("年级(1)"));
        screens.waitFor(Duration.ofMillis(500));
        // Here tv_cancel clears the chosen grade: afterwards both courses are listed again and the
        // 年级(1) label is gone.
        assertTrue(screens.click("tv_cancel"));
        screens.waitFor(Duration.ofMillis(250));
        page = screens.describe();
        assertTrue(page, page.contains("三年级数学思维训练") && page.contains("亲子阅读公开课") && !page.contains("年级(1)"));
    }

    @Test
    public void freeSignUpAndFavouriteAreKept() {
        // Course 5102 starts unsubscribed for user 1001, so the page offers 免费报名.
        screens.launch(OnlineCourseDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "5102"));
        assertTrue(screens.describe(), screens.describe().contains("亲子阅读公开课"));
        assertTrue(screens.click("免费报名"));
        // The subscription row is checked straight after the click, with no wait, and is matched
        // on both user and course.
        assertNotNull(backend.db().first("onlineCourseSubscriptions",
                s -> J.l(s, "userId", 0) == 1001 && "5102".equals(J.s(s, "courseId"))));
        // Once signed up, the page offers 马上上课 instead of sign-up.
        assertTrue(screens.describe(), screens.describe().contains("马上上课"));

        // The favourite is checked the same way: a row must exist in onlineCourseFavorites, and
        // the label must change to 已收藏.
        assertTrue(screens.click("收藏"));
        assertNotNull(backend.db().first("onlineCourseFavorites",
                s -> J.l(s, "userId", 0) == 1001 && "5102".equals(J.s(s, "courseId"))));
        assertTrue(screens.describe(), screens.describe().contains("已收藏"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void aTrialChapterPlaysAndAPaidOneAsksToSignUp() {
        screens.launch(new Intent(RuntimeEnvironment.getApplication(), RedirectActivity.class)
                .setData(Uri.parse("tgparent://openPage?action=onlineCourseDetail&courseId=5101")));
        // Moves Screens on to the activity that the redirect started, so the clicks below reach
        // the detail page.
        screens.followStartedActivities();
        assertTrue(screens.click("第1课 找规律"));
        // Chapter 1 is a free trial, so clicking it writes a play record for chapter 51011 and
        // starts the player.
        assertNotNull(backend.db().first("onlineCourseRecords",
                r -> J.l(r, "userId", 0) == 1001 && "51011".equals(J.s(r, "chapterId"))));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof OnlineCoursePlayerActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("课程播放") && page.contains("三年级数学思维训练") && page.contains("第2课 巧算"));

        // User 1001 holds no subscription to 5101 here, so the paid chapter 2 brings up the
        // sign-up prompt instead of playing.
        assertTrue(screens.click("第2课 巧算"));
        assertTrue(screens.describe(), screens.describe().contains("您未报名该课程，是否立即报名？"));
    }

    /** 马上上课 on a live course passes a chapter with no status yet; on a recorded one it plays the first chapter with a video, here the third. */
    @Test
    public void startingClassGoesToTheFirstChapterThatCanBeSeen() {
        // Puts live chapter 51020, which has no status, in front of the course's existing chapters
        // and sets the combined array back on the course.
        JsonObject live = backend.db().first("onlineCourses", c -> "5102".equals(J.s(c, "id")));
        JsonArray liveChapters = J.arr(java.util.List.of(J.obj("id", "51020", "name", "第0讲 开课说明", "onlineType", 2, "freeTryFlag", 1)));
        liveChapters.addAll(J.a(live, "chapters"));
        live.add("chapters", liveChapters);
        // With a subscription in place, the detail page shows 马上上课 instead of sign-up.
        backend.db().insert("onlineCourseSubscriptions", J.obj("userId", 1001, "courseId", "5102", "time", 1));
        screens.launch(OnlineCourseDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "5102"));
        assertTrue(screens.click("马上上课"));
        // The live course then shows a choice, which the test completes by clicking the seeded
        // name.
        assertTrue(screens.describe(), screens.click("王小明"));

        JsonObject recorded = backend.db().first("onlineCourses", c -> "5101".equals(J.s(c, "id")));
        // Puts two recorded chapters with onlineType 1 and no video in front, so 51010 and 51019
        // are passed over and 第1课 找规律 is the one played.
        JsonArray recordedChapters = J.arr(java.util.List.of(J.obj("id", "51010", "name", "第0课 预习", "onlineType", 1),
                J.obj("id", "51019", "name", "第0课 复习", "onlineType", 1)));
        recordedChapters.addAll(J.a(recorded, "chapters"));
        recorded.add("chapters", recordedChapters);
        backend.db().insert("onlineCourseSubscriptions", J.obj("userId", 1001, "courseId", "5101", "time", 1));
        screens.launch(OnlineCourseDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "5101"));
        assertTrue(screens.click("马上上课"));
        // The player opens as a new activity, which is followed before its type and text are
        // checked.
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof OnlineCoursePlayerActivity);
        assertTrue(screens.describe(), screens.describe().contains("第1课 找规律"));
    }
}
