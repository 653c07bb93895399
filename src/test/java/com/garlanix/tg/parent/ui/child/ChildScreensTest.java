/*
 * Robolectric tests drive the child screens against a local backend and check both what the
 * screens show and what the backend stores afterwards. JUnit builds a new instance for each test,
 * so every test gets its own backend session as user 1001, and tearDown shuts that session down.
 * Screens launches an activity and renders its views as text through describe. It clicks or types
 * by label or by view id name, then follows started activities or hands a result back to the
 * screen that started them.
 */
package com.garlanix.tg.parent.ui.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ezvizuikit.open.EZUIPlayer;
import com.garlanix.tg.common.ui.trends.adapter.TrendsAdapter;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.child.activity.AddOrEditChildInfoActivity;
import com.garlanix.tg.parent.ui.child.activity.Camera360Activity;
import com.garlanix.tg.parent.ui.child.activity.ChildManageActivity;
import com.garlanix.tg.parent.ui.child.activity.PlayCamera360Activity;
import com.garlanix.tg.parent.ui.child.circle.activity.ChildCircleActivity;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.garlanix.tg.parent.ui.child.circle.fragment.ChildCircleFragment;
import com.garlanix.tg.parent.ui.home.activity.LivingKeActivity;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * Children: my children (an ID number masked but its first and last digits), the class feed (a
 * post liked, another commented, a row reused for a post without children), a class post liked, a class live post opened, the store cameras
 * (played only with the store's safety pack), and a new child added.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildScreensTest {

    /**
     * The user id 1001 passed here is the one later compared with the likes and with the new
     * child's userId.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so no backend session outlives its
        // test.
        backend.shutdown();
    }

    @Test
    public void myChildrenAreListed() {
        screens.launch(ChildManageActivity.getIntent(app));
        String page = screens.describe();
        // describe() is used both as the text searched and as the failure message, so a failed
        // check prints the whole rendered page.
        assertTrue(page, page.contains("王小明") && page.contains("王小红") && page.contains("阳光小学"));
    }

    @Test
    public void aChildsIdNumberShowsOnlyItsFirstAndLastDigits() {
        screens.launch(ChildManageActivity.getIntent(app));
        String page = screens.describe();
        // The expected text is a 1, sixteen asterisks and a 1, with the quotes included, so the
        // masked number must appear as one whole quoted value and not as a piece of longer text.
        assertTrue(page, page.contains("\"1****************1\""));
    }

    @Test
    public void aChildTappedInManageModeOpensItsEditPage() {
        Activity list = screens.launch(ChildManageActivity.getIntent(app));
        androidx.appcompat.widget.Toolbar toolbar = list.findViewById(R.id.toolbar);
        // The toolbar's manager action is fired first to put the list into manage mode, which the
        // test name says is what makes a tap open the edit page.
        toolbar.getMenu().performIdentifierAction(R.id.action_manager, 0);
        assertTrue(screens.click("王小红"));
        Intent edit = shadowOf(app).getNextStartedActivity();
        // The edit page is reached through a route extra: the path followed by a JSON argument
        // holding the tapped child's record id, 2002.
        assertEquals("/childInformation?{\"id\":2002}", edit.getStringExtra("route"));
    }

    @Test
    public void aClassPostCanBeLiked() {
        screens.launch(CircleDetailActivity.getIntent(app, 6001));
        assertTrue(screens.describe(), screens.describe().contains("本周五下午三点召开家长会"));
        // btn_link is a view id name, not a label; click accepts either form, as the gender tile
        // and submit clicks below also show.
        assertTrue(screens.click("btn_link"));
        assertTrue(J.contains(J.a(backend.db().find("dailies", 6001), "likes"), 1001));
    }

    @Test
    public void theClassFeedShowsThePostsOneLikedAnotherCommented() {
        Activity feed = screens.launch(ChildCircleActivity.getIntent(app));
        // clickInRow finds the row that shows the given text and clicks the sns_btn view inside
        // it; the next click then picks the option by its label, so the like lands on that row's
        // post, 6012.
        assertTrue(screens.describe(), screens.clickInRow("下周三全校大扫除。", R.id.sns_btn));
        assertTrue(screens.click("赞"));
        assertTrue(J.contains(J.a(backend.db().find("dailies", 6012), "likes"), 1001));
        assertTrue(screens.clickInRow("本周值日生名单。", R.id.sns_btn));
        assertTrue(screens.click("评论"));
        // Commenting starts a separate input activity, so the test takes that started intent and
        // launches it itself.
        Intent write = shadowOf(app).getNextStartedActivity();
        Activity input = screens.launch(write);
        assertTrue(screens.type("评论...", "收到，谢谢老师"));
        assertTrue(screens.click("发送"));
        // returnResult passes the input screen's result back to the feed before the feed is
        // described again, so the new comment can show up in the last check.
        screens.returnResult(feed, write, input);
        assertEquals("收到，谢谢老师", J.s(J.a(backend.db().find("dailies", 6011), "comments").get(0).getAsJsonObject(), "content"));
        assertTrue(screens.describe(), screens.describe().contains("收到，谢谢老师"));
    }

    @Test
    public void aFeedRowReusedForAPostWithoutChildrenShowsNothingOfThePreviousPostsSender() {
        Activity feed = screens.launch(ChildCircleActivity.getIntent(app));
        assertTrue(screens.describe(), screens.describe().contains("张老师"));
        // The adapter is reached through the fragment in fragment_container so the test can swap
        // in its own item without going to the server.
        TrendsAdapter adapter = (TrendsAdapter) ((ChildCircleFragment) ((ChildCircleActivity) feed)
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getAdapter();
        // The replacement post has a sender but no children, and it takes the place of the first
        // post, so its row is a rebound one.
        adapter.setItems(Collections.singletonList(new Gson().fromJson("{\"id\":6301,\"content\":\"明天降温，注意添衣。\","
                + "\"buzzType\":1,\"dateCreated\":1767830400000,\"senderModel\":{\"userName\":\"李老师\"}}", TrendsModel.class)));
        // Lets pending layout and binding run, so the rebound row exists before it is searched
        // for.
        screens.settle();
        View row = (View) screens.find("明天降温，注意添衣。").getParent();
        // Both the name and the time views must be empty; text left over from the earlier sender
        // would show up here.
        assertEquals("", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.time_tv)).getText().toString());
    }

    @Test
    public void aClassLivePostOpensTheRoomsReplay() {
        // The post is inserted before the screen opens because the detail screen is launched with
        // id 6201; jumpUrlTitle is the label the test then clicks.
        backend.db().insert("dailies", J.obj("id", 6201, "schoolId", 3001, "buzzType", 9, "content", "家长会直播回放",
                "liveRoomId", 7001, "jumpUrlTitle", "三年级家长会", "dateCreated", 1767830400000L));
        screens.launch(CircleDetailActivity.getIntent(app, 6201));
        assertTrue(screens.describe(), screens.click("三年级家长会"));
        Intent replay = shadowOf(app).getNextStartedActivity();
        // Only the class of the started activity is checked; the replay screen itself is never
        // launched.
        assertEquals(LivingKeActivity.class.getName(), replay.getComponent().getClassName());
    }

    @Test
    public void camerasShowOnlyWithTheSafetyPack() {
        screens.launch(Camera360Activity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("阳光托管中心") && page.contains("教室"));
        // The second store shows the missing safety pack notice in place of its cameras.
        assertTrue(page, page.contains("育才课后班") && page.contains("您未购买该门店安全包，无法查看摄像机"));
    }

    @Test
    public void aCameraOfAStoreWithThePackPlaysItsStream() {
        screens.launch(Camera360Activity.getIntent(app));
        assertTrue(screens.describe(), screens.clickInRow("餐厅", R.id.iv_item_camera_start));
        // followStartedActivities is asserted true here and false in the next test, where no play
        // screen may open.
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.current() instanceof PlayCamera360Activity);
        assertTrue(screens.describe(), screens.describe().contains("餐厅"));
        EZUIPlayer player = screens.current().findViewById(R.id.player_ui);
        // The player's URL is compared exactly, so the camera's stream data from the backend must
        // reach the play screen unchanged.
        assertEquals("ezopen://open.ys7.com/D4001B/1.hd.live", player.getUrl());
    }

    @Test
    public void aCameraOfAStoreWithoutThePackOffersThePack() {
        screens.launch(Camera360Activity.getIntent(app));
        screens.clickInRow("活动室", R.id.iv_item_camera_start);
        assertTrue(screens.describe(), screens.describe().contains("您未购买该门店的安全包"));
        assertFalse(screens.followStartedActivities());
    }

    @Test
    public void aNewChildIsSavedWithTheGenderPickedOnTheTiles() {
        screens.launch(AddOrEditChildInfoActivity.getIntent(app));
        assertTrue(screens.type("请输入孩子姓名", "王小雨"));
        // ll_gril is a gender tile's view id, written as it stands; the stored gender 2 checked
        // below comes from this tile.
        assertTrue(screens.click("ll_gril"));
        assertTrue(screens.click("tv_add_message_bottom"));
        // The new child is looked up by the name typed above, since its record id is not known in
        // advance.
        com.google.gson.JsonObject child = backend.db().first("children", c -> "王小雨".equals(J.s(c, "name")));
        assertEquals(1001, J.l(child, "userId", 0));
        assertEquals(2, J.i(child, "gender", 0));
    }
}
