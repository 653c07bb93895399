/*
 * Walks the short-video screens from VideoListActivity's grid into HomeVideoActivity and its
 * comments, acting as user 1001. After each action the tests check the backend's vlogs and
 * vlogComments tables. The grid's videos come from data the backend already holds: the tests
 * expect "三分钟学会折纸鹤" to be vlog 61 and "晨读好习惯" to be vlog 62. Comments a test needs are inserted
 * first with fixed dateCreated values, so their order on screen is known.
 */
package com.garlanix.tg.parent.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.testing.Screens;
import com.google.gson.JsonObject;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Short videos: the grid of videos, opening one, liking it and commenting on it. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void gridOpensAVideoToLikeAndComment() {
        screens.launch(VideoListActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        assertTrue(page, page.contains("三分钟学会折纸鹤") && page.contains("晨读好习惯"));

        assertTrue(screens.click("晨读好习惯"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof HomeVideoActivity);
        assertTrue(screens.click("iv_like"));
        // Liking must add the session user's id to vlog 62's likes array.
        assertTrue(J.contains(J.a(backend.db().find("vlogs", 62), "likes"), 1001));

        assertTrue(screens.click("写评论..."));
        assertTrue(screens.type("写评论...", "学会了，谢谢"));
        assertTrue(screens.click("发送"));
        // Exactly one matching row is expected, so a comment that was sent twice also fails.
        assertEquals(1, backend.db().where("vlogComments", c -> J.l(c, "vlogId", 0) == 62
                && J.l(c, "userId", 0) == 1001 && "学会了，谢谢".equals(J.s(c, "content"))).size());
    }
    @Test
    public void aReplyToSomeoneElsesReplyShowsAndIsAddressedToItsAuthor() {
        // Inserts a top comment (parentId 0) by user 1002 and, 100 seconds later, a reply to it by
        // user 1003.
        JsonObject top = backend.db().insert("vlogComments", J.obj("vlogId", 61, "content", "纸鹤折好了", "userId", 1002,
                "userName", "小红妈妈", "logo", "", "parentId", 0, "status", 1, "dateCreated", 1767571200000L));
        backend.db().insert("vlogComments", J.obj("vlogId", 61, "content", "我家也折了一只", "userId", 1003,
                "userName", "小刚爸爸", "logo", "", "parentId", J.l(top, "id", 0), "status", 1, "dateCreated", 1767571300000L));
        screens.launch(VideoListActivity.getIntent(RuntimeEnvironment.getApplication()));
        assertTrue(screens.click("三分钟学会折纸鹤"));
        screens.followStartedActivities();
        assertTrue(screens.click("iv_comment"));
        assertTrue(screens.describe(), screens.click("我家也折了一只"));
        // Tapping a reply must turn the input hint into 回复@ followed by that reply's author before
        // the text is typed.
        assertTrue(screens.describe(), screens.type("回复@小刚爸爸", "真好看"));
        assertTrue(screens.click("发送"));
        JsonObject reply = backend.db().first("vlogComments", c -> "真好看".equals(J.s(c, "content")));
        // The new reply goes under the top comment, not under the tapped reply. Its refUserId and
        // refUserName name the tapped reply's author, 1003.
        assertEquals(J.l(top, "id", 0), J.l(reply, "parentId", 0));
        assertEquals("小刚爸爸", J.s(reply, "refUserName"));
        assertEquals(1003, J.l(reply, "refUserId", 0));
    }

    @Test
    public void aCommentWithMoreThanTwoRepliesShowsTheRestOnMore() {
        JsonObject top = backend.db().insert("vlogComments", J.obj("vlogId", 61, "content", "纸鹤折好了", "userId", 1002,
                "userName", "小红妈妈", "logo", "", "parentId", 0, "status", 1, "dateCreated", 1767571200000L));
        String[] replies = {"第一条回复", "第二条回复", "第三条回复"};
        for (int i = 0; i < replies.length; i++) {
            backend.db().insert("vlogComments", J.obj("vlogId", 61, "content", replies[i], "userId", 1003, "userName", "小刚爸爸",
                    "logo", "", "parentId", J.l(top, "id", 0), "status", 1, "dateCreated", 1767571300000L + i));
        }
        screens.launch(VideoListActivity.getIntent(RuntimeEnvironment.getApplication()));
        assertTrue(screens.click("三分钟学会折纸鹤"));
        screens.followStartedActivities();
        assertTrue(screens.click("iv_comment"));
        // Only the first two replies show under the comment; the third appears only after tv_more
        // is tapped.
        assertNull(screens.describe(), screens.find("第三条回复"));
        assertTrue(screens.describe(), screens.click("tv_more"));
        assertNotNull(screens.describe(), screens.find("第三条回复"));
    }

    @Test
    public void ownCommentIsDeletedAfterConfirming() {
        backend.db().insert("vlogComments", J.obj("vlogId", 61, "content", "折好了一只", "userId", 1001,
                "userName", "小明妈妈", "logo", "", "parentId", 0, "status", 1, "dateCreated", 1767571200000L));
        screens.launch(VideoListActivity.getIntent(RuntimeEnvironment.getApplication()));
        assertTrue(screens.click("三分钟学会折纸鹤"));
        screens.followStartedActivities();
        assertTrue(screens.click("iv_comment"));
        assertTrue(screens.describe(), screens.click("折好了一只"));
        // Tapping one's own comment offers it for deletion instead of starting a reply to it.
        assertNotNull(screens.describe(), screens.find("你的评论：折好了一只"));
        assertTrue(screens.click("删除"));
        assertTrue(screens.describe(), screens.click("删除")); // the confirmation
        // Deletion keeps the row and sets its status to 0. The default of 1 means a row without a
        // status counts as not deleted.
        assertEquals(0, J.i(backend.db().first("vlogComments", c -> "折好了一只".equals(J.s(c, "content"))), "status", 1));
        assertNull(screens.describe(), screens.find("折好了一只"));
    }
}
