/*
 * Drives the community screens on a 360dp by 1600dp screen against a per-test backend. open()
 * launches post 7001, waits for its content and comments to load, and returns the activity. The
 * tests then praise it and comment through the editor screen, open the author's profile, follow a
 * deep link to the policy list, or send an empty comment. Results are checked in the forumPosts
 * and forumComments tables as well as in the rendered text.
 */
package com.garlanix.tg.parent.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.community.activity.PostDetailActivity;
import com.garlanix.tg.parent.ui.community.activity.UserProfileListActivity;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/** Community posts: a category's list, a post's comments, praising and commenting, the author's page; an empty comment is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PostDetailTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private Activity open() {
        Activity post = screens.launch(PostDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "7001"));
        // A short wait lets the post and its comment list arrive before the page text is read.
        // Without it the content assertion can run against an unfilled page.
        screens.waitFor(Duration.ofMillis(250));
        String page = screens.describe();
        assertTrue(page, page.contains("孩子挑食怎么办") && page.contains("可以试试换着花样做"));
        return post;
    }

    @Test
    public void praiseAndCommentAreKept() {
        Activity post = open();
        assertTrue(screens.click("fl_post_like"));
        // The like is recorded as user 1001's id inside the post's likes array.
        assertTrue(J.contains(J.a(backend.db().find("forumPosts", 7001), "likes"), 1001));

        assertTrue(screens.click("ll_post_comment"));
        // The editor's intent is peeked, not taken, before followStartedActivities launches it.
        // The same intent is needed later to route the editor's result back to the post.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        screens.followStartedActivities();
        Activity editor = screens.current();
        assertTrue(screens.type("说点什么...", "我家也是，慢慢来"));
        assertTrue(screens.click("发送"));
        // returnResult hands the editor's result to the post screen as the answer to the started
        // intent, which is what makes the new comment appear in the post's list below.
        screens.returnResult(post, started, editor);
        // Exactly one stored comment with this text proves the send happened once and not twice.
        assertEquals(1, backend.db().where("forumComments", c -> "我家也是，慢慢来".equals(J.s(c, "content"))).size());
        assertTrue(screens.describe(), screens.describe().contains("我家也是，慢慢来"));
    }

    @Test
    public void authorsPageShowsTheirProfileAndPosts() {
        open();
        assertTrue(screens.click("iv_avatar"));
        screens.followStartedActivities();
        // The profile list loads after the activity starts, hence the second wait before its text
        // is read.
        screens.waitFor(Duration.ofMillis(250));
        assertTrue(screens.current() instanceof UserProfileListActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("果果爸爸") && page.contains("孩子挑食怎么办"));
        // The other author's name and post must be missing, so the page lists only this author's
        // posts, not every post.
        assertFalse(page, page.contains("小明妈妈") || page.contains("周末亲子好去处"));
    }

    @Test
    public void policyRouteListsOnlyPolicyPosts() {
        // The policy list is reached the way an outside link would reach it, through
        // RedirectActivity with a tgparent URI, and the routed activity is then followed.
        Intent route = new Intent(RuntimeEnvironment.getApplication(), RedirectActivity.class)
                .setData(Uri.parse("tgparent://openPage?action=postPolicy"));
        screens.launch(route);
        screens.followStartedActivities();
        screens.waitFor(Duration.ofMillis(250));
        String page = screens.describe();
        assertTrue(page, page.contains("课后服务新政解读"));
        assertFalse(page, page.contains("孩子挑食怎么办"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        open();
        assertTrue(screens.click("ll_post_comment"));
        screens.followStartedActivities();
        assertTrue(screens.click("发送"));
        assertEquals("请输入评论内容", Screens.lastToast());
        // The comments table still has a single row after the empty send, so the refusal added
        // none.
        assertEquals(1, backend.db().table("forumComments").size());
    }
}
