/*
 * Drives the discover tab of MainActivity under Robolectric against a backend session for user
 * 1001. Each test acts through the Screens helper or through MotionEvents it builds itself, then
 * checks both the views and the backend records the action should change (posts, articles, users,
 * coupons, plazaComments). Tests that need the coin task edit the backend's coinTask config before
 * they launch the screen, so that edit has to come first. tearDown shuts the backend after every
 * test.
 */
package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.coupons.activity.AllGoodsCouponActivity;
import com.garlanix.tg.parent.ui.home.activity.MyHomePageActivity;
import com.garlanix.tg.parent.ui.home.bean.MyHomepageRefreshBean;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.work.widget.RoundProgress;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The discover tab: the posts of the followed users (like, not interested, unfollow, the author's
 * page) and the recommended articles.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend session for
     * user 1001 and a Screens bound to that session.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        // Runs after every test, whether it passes or fails, so the backend is shut even when an
        // assertion throws.
        backend.shutdown();
    }

    /** Taps the view with the id in the list row that shows the text (lists that take taps by touch). */
    private boolean tapInRow(String text, int id) {
        // Climbs from the view that shows the text up to the row that is a direct child of a
        // RecyclerView. If the text is not found, or no ancestor is a list, v ends as null and the
        // method returns false without tapping.
        View v = screens.find(text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // The id is looked up only inside that row, so a view with the same id in another row is
        // never hit.
        View target = v == null ? null : v.findViewById(id);
        if (target == null) return false;
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // The tap point is the centre of the target in screen coordinates. For example, a 40×20
        // target at (300, 500) gives (320, 510).
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        View list = (View) v.getParent();
        int[] rv = new int[2];
        list.getLocationOnScreen(rv);
        long t = SystemClock.uptimeMillis();
        // Down and up use the same time and the same point, so the list sees a tap and not a drag.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            // The list reads the event relative to itself, so the list's screen origin is
            // subtracted. With the list at (0, 200), the point (320, 510) becomes (320, 310).
            e.offsetLocation(-rv[0], -rv[1]);
            list.dispatchTouchEvent(e);
        }
        // Called before returning true, so the caller can assert on the result at once.
        screens.settle();
        return true;
    }

    /** Opens the discover tab on its "关注" page. */
    private void openFollowed() {
        screens.launch(MainActivity.getIntent(app, 1));
        // The assertion fails the test if no mTvGZ view can be clicked.
        assertTrue(screens.click("mTvGZ"));
        // the page slides over: let frames be drawn until it is there
        View root = screens.current().getWindow().getDecorView();
        // A single ARGB_8888 bitmap the size of the window is reused as the canvas for every
        // frame.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms move the main looper's clock on by one second in total, and the
        // window is drawn after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(frame));
        }
        screens.settle();
    }

    @Test
    public void followedPostsAndRecommendedArticlesShowAndALikeIsStored() {
        openFollowed();
        String page = screens.describe();
        // The describe text is passed as the assertion message, so a failure prints what the page
        // showed.
        assertTrue(page, page.contains("家长志愿者招募中。"));
        assertTrue(page, page.contains("运动让孩子更专注") && page.contains("亲子阅读"));

        // The first tap on the like count of post 8006 adds 1001 to that post's likes array, and
        // the second tap on the same view removes it again.
        assertTrue(tapInRow("家长志愿者招募中。", R.id.mTvLikeNumber));
        assertTrue(J.contains(J.a(backend.db().find("posts", 8006), "likes"), 1001L));
        assertTrue(tapInRow("家长志愿者招募中。", R.id.mTvLikeNumber));
        assertFalse(J.contains(J.a(backend.db().find("posts", 8006), "likes"), 1001L));
    }

    @Test
    public void aLikeOnTheSquareIsStoredAndASecondTapTakesItBack() {
        screens.launch(MainActivity.getIntent(app, 1));
        // openFollowed is not called here, because the article row is on the tab as it first
        // shows. The like goes to the likes array of article 5012.
        assertTrue(screens.describe(), tapInRow("运动让孩子更专注", R.id.ll_like));
        assertTrue(J.contains(J.a(backend.db().find("articles", 5012), "likes"), 1001L));
        assertTrue(tapInRow("运动让孩子更专注", R.id.ll_like));
        assertFalse(J.contains(J.a(backend.db().find("articles", 5012), "likes"), 1001L));
    }

    @Test
    public void notInterestedHidesThePostAndUnfollowEmptiesTheFeed() {
        openFollowed();
        assertTrue(tapInRow("家长志愿者招募中。", R.id.mIvMore));
        // 不感兴趣 is an entry in the menu that mIvMore opens. After it, the post must be gone from
        // the feed and 8006 must be in the user's blockedPosts.
        assertTrue(screens.click("不感兴趣"));
        assertEquals("反馈成功", Screens.lastToast());
        screens.waitFor(Duration.ofMillis(500));
        assertNull(screens.find("家长志愿者招募中。"));
        assertTrue(J.longs(backend.db().user(1001), "blockedPosts").contains(8006L));

        // The same menu is used on the second post; after 取消关注, the user's follows must no longer
        // hold 1003 and that post must leave the feed.
        assertTrue(tapInRow("秋季运动会精彩瞬间。", R.id.mIvMore));
        assertTrue(screens.click("取消关注"));
        assertEquals("取消成功", Screens.lastToast());
        screens.waitFor(Duration.ofMillis(500));
        assertFalse(J.longs(backend.db().user(1001), "follows").contains(1003L));
        assertNull(screens.describe(), screens.find("秋季运动会精彩瞬间。"));
    }

    @Test
    public void authorPageShowsTheirPostsAndFollowToggles() {
        openFollowed();
        // The name tap starts the author page; followStartedActivities is called before current()
        // is checked to be MyHomePageActivity.
        assertTrue(tapInRow("家长志愿者招募中。", R.id.mTvName));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof MyHomePageActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("阳光小学") && page.contains("已关注"));
        assertNotNull(screens.describe(), screens.find("家长志愿者招募中。"));

        // The button's text switches between 已关注 and 关注, and each click changes whether 1003 is in
        // the user's follows.
        assertTrue(screens.click("已关注"));
        assertFalse(J.longs(backend.db().user(1001), "follows").contains(1003L));
        assertNotNull(screens.describe(), screens.find("关注"));
        assertTrue(screens.click("关注"));
        assertTrue(J.longs(backend.db().user(1001), "follows").contains(1003L));
    }

    @Test
    public void couponPopupGivesTheCouponOnceAndLeadsToItsGoods() {
        // Coupon activity 9701 has a threshold of 50.00 and a discount formula of 5. The popup is
        // expected to show the threshold as 满50元可用.
        backend.db().insert("couponActivities", J.obj("id", 9701, "sceneId", "1", "status", 1, "title", "新人专享",
                "couponName", "全场满50减5", "productType", "0", "thresholdAmount", "50.00", "discountType", "1",
                "discountFormula", "5", "validityType", 2, "validityLimitDay", 7, "validityTimeStr", "领取后7天内有效"));
        screens.launch(MainActivity.getIntent(app, 1));
        // the coupon popup comes a moment after the tab shows
        screens.waitFor(Duration.ofMillis(2000));
        String dialog = screens.describe();
        assertTrue(dialog, dialog.contains("新人专享") && dialog.contains("满50元可用") && dialog.contains("立即领取"));
        assertTrue(screens.click("立即领取"));
        assertEquals("领取成功", Screens.lastToast());
        // The received coupon is found by its activityId and must belong to user 1001.
        JsonObject coupon = backend.db().first("coupons", c -> J.l(c, "activityId", 0) == 9701);
        assertEquals(1001, J.l(coupon, "userId", 0));
        assertTrue(screens.click("去使用"));
        // 去使用 is expected to start AllGoodsCouponActivity. The test reads the next started
        // activity from the shadow application instead of following it.
        assertEquals(AllGoodsCouponActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // received once: the tab offers it no more
        screens.launch(MainActivity.getIntent(app, 1));
        // After a second launch and the same two-second wait, no 立即领取 may be shown, because the
        // coupon was already received.
        screens.waitFor(Duration.ofMillis(2000));
        assertNull(screens.describe(), screens.find("立即领取"));
    }
    /** Swipes up a little on the view, through the screen (as a finger on the list would). */
    private void swipe(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The points stay in screen coordinates, unlike tapInRow, because the events go to the
        // window's root view rather than to the list.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View screen = screens.current().getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 16 ms apart each go 20 px further up, and the up lands 80 px above the start
        // at 80 ms. For example, from y = 600 the moves are 580, 560, 540 and 520, and the up is
        // at 520.
        for (int i = 1; i <= 4; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y - 80, 0));
    }

    @Test
    public void browsingTheSquareWithTheCoinTaskOnCompletesARoundWhileTheUserKeepsTouching() {
        // The config is edited before launch, so the tab starts with the task enabled and with id
        // 77.
        JsonObject task = backend.db().config("coinTask");
        task.addProperty("enabled", true);
        task.addProperty("taskId", 77);
        task.addProperty("brushTime", 3); // idle seconds the round goes on without a touch
        screens.launch(MainActivity.getIntent(app, 1));
        // the task ring of the tab (the square page's own ring stays hidden)
        View taskView = screens.find("浏览任务");
        while (taskView.getId() != R.id.rl_daily_integral_task) taskView = (View) taskView.getParent();
        RoundProgress ring = taskView.findViewById(R.id.cpb_progress);
        assertEquals(10, ring.getMax());
        View square = screens.find("运动让孩子更专注");
        while (!(square instanceof RecyclerView)) square = (View) square.getParent();

        // left alone, the ring stops once the idle budget is spent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // With brushTime 3 and no touch, six idle seconds leave the ring partway, above 0 and
        // below 5 of its 10. Two more seconds must not move it.
        float stalled = ring.getProgress();
        assertTrue("progress " + stalled, stalled > 0 && stalled < 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stalled, ring.getProgress(), 0f);

        // touching the square goes on with the round until it is complete
        for (int i = 0; i < 12; i++) {
            // Twelve swipes, each followed by one second of looper time, keep the user touching
            // through the rest of the round.
            swipe(square);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        screens.settle();
        // The completed round must credit 40 coins, both in the user record and in mTvJbNumber.
        assertEquals(40, J.i(backend.db().user(1001), "coin", 0));
        assertEquals("40", ((TextView) taskView.findViewById(R.id.mTvJbNumber)).getText().toString());
    }
    @Test
    public void aCommentSentOnAFollowedPostIsStoredAndListed() {
        openFollowed();
        assertTrue(tapInRow("家长志愿者招募中。", R.id.mIvComment));
        String sheet = screens.describe();
        // Before anything is sent, the sheet is expected to show both 共5条评论 and 暂无评论.
        assertTrue(sheet, sheet.contains("共5条评论") && sheet.contains("暂无评论"));
        assertTrue(screens.type("写评论...", "我报名参加"));
        assertTrue(screens.click("发送"));
        // The new comment is matched by postId as the string "8006", and then its contents and
        // createUser are checked.
        JsonObject comment = backend.db().first("plazaComments", c -> "8006".equals(J.s(c, "postId")));
        assertEquals("我报名参加", J.s(comment, "contents"));
        assertEquals(1001, J.l(comment, "createUser", 0));
        assertNotNull(screens.describe(), screens.find("我报名参加"));
    }

    @Test
    public void anArticleOfTheSquareOpensWithTheDaysCoinTask() {
        JsonObject task = backend.db().config("coinTask");
        task.addProperty("enabled", true);
        task.addProperty("taskId", 77);
        task.addProperty("brushTime", 20);
        screens.launch(MainActivity.getIntent(app, 1));
        assertTrue(tapInRow("运动让孩子更专注", R.id.tv_title));
        String route = shadowOf(app).getNextStartedActivity().getStringExtra("route");
        // The article opens through a route extra whose query must carry the task id as JSON, in
        // the form "taskId":77.
        assertTrue(route, route.startsWith("/newPlazaArticleDetails?") && route.contains("\"taskId\":77"));
    }

    /** An article opened and left without a like stays as it was when a like comes from another item's page. */
    @Test
    public void aLikeFromAnotherPageLeavesTheArticleOpenedBefore() {
        screens.launch(MainActivity.getIntent(app, 1));
        // The article is opened and left without a like before the refresh event is posted.
        assertTrue(tapInRow("运动让孩子更专注", R.id.tv_title));
        assertTrue(screens.followStartedActivities());
        screens.back();
        assertTrue(screens.current() instanceof MainActivity);
        EventBus.getDefault().post(new MyHomepageRefreshBean()); // a like on another item's page
        screens.settle();
        View row = screens.find("运动让孩子更专注");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The row's like count must still read 21 after the event.
        assertEquals("21", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());
    }

    @Test
    public void theLastRoundOfTheDayEndsTheCoinTask() {
        JsonObject task = backend.db().config("coinTask");
        task.addProperty("enabled", true);
        task.addProperty("taskId", 77);
        task.addProperty("brushTime", 20); // more idle seconds than the round lasts
        task.addProperty("rounds", 1);
        screens.launch(MainActivity.getIntent(app, 1));
        // The task block's id shows in describe at launch and must be absent after the last round.
        assertTrue(screens.describe().contains("#rl_daily_integral_task"));
        // Twelve idle seconds stay below brushTime 20, so the round runs on without touches. With
        // rounds set to 1, that round is the day's last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        screens.settle();
        assertEquals(40, J.i(backend.db().user(1001), "coin", 0));
        assertFalse(screens.describe().contains("#rl_daily_integral_task"));
    }

    @Test
    public void aCommentOfOnlySpacesIsNotSent() {
        openFollowed();
        assertTrue(tapInRow("家长志愿者招募中。", R.id.mIvComment));
        assertTrue(screens.type("写评论...", "   "));
        assertTrue(screens.click("发送"));
        // No row at all may reach plazaComments when the comment is only spaces.
        assertTrue(backend.db().table("plazaComments").isEmpty());
    }

    @Test
    public void aPostImageOpensTheGalleryWhereALongPressSavesIt() {
        // Write-storage permission is granted up front, so the long-press save can write to the
        // gallery.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openFollowed();
        View row = screens.find("家长志愿者招募中。");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((RecyclerView) row.getParent()).scrollToPosition(1);
        // Settling after scrollToPosition(1) lays out the second post's row before the test looks
        // for it.
        screens.settle();
        row = screens.find("秋季运动会精彩瞬间。");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((ViewGroup) row.findViewById(R.id.nineGridImageView)).getChildAt(0).performClick();
        // Clicking the first image of the post's nine-grid opens PreviewActivity, whose counter
        // 1/1 shows a single image.
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof PreviewActivity);
        assertNotNull(screens.describe(), screens.find("1/1"));

        ViewPager pages = screens.current().findViewById(R.id.viewPager);
        // A long press on the pager's first page saves the image. The MediaStore query must then
        // return post-8005.png as the first display name.
        pages.getChildAt(0).performLongClick();
        screens.settle();
        assertEquals("图片已保存到相册", Screens.lastToast());
        // try-with-resources closes the cursor even when an assertion inside it fails.
        try (Cursor saved = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("post-8005.png", saved.getString(0));
        }
    }
}
