/*
 * Every test builds a group through ImServer for a logged-in user_1001 and opens
 * GroupDetailActivity on it through openGroup. Owner tests follow the screen the detail page
 * starts, act there, check ImServer's group record, and then hand the result back with
 * returnResult so the detail page refreshes. The quit test checks both members' group lists and
 * the GroupListActivity that opens afterwards. tearDown shuts the backend down after each test.
 */
package com.garlanix.tg.parent.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.im.activity.DeleteGroupContactActivity;
import com.garlanix.tg.parent.ui.im.activity.GroupDetailActivity;
import com.garlanix.tg.parent.ui.im.activity.GroupEditActivity;
import com.garlanix.tg.parent.ui.im.activity.GroupListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.ImServer;
import backend.J;

/** A group chat's info screen: its members, renaming it and removing a member as the owner, and a member quitting it. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * openGroup logs IM in, creates the group with type "Public" and the given owner and members,
     * then opens the detail page with the new groupId. The check always looks for 果果爸 and 张老师, so
     * user_1002 and user_1004 must be among the owner and members passed in.
     */
    private Activity openGroup(String owner, String name, String... members) {
        UserLoginManager.getInstance().loginIm();
        screens.settle();
        String groupId = ImServer.get().createGroup(owner, name, "Public", Arrays.asList(members));
        Activity a = screens.launch(GroupDetailActivity.getIntent(RuntimeEnvironment.getApplication()).putExtra("groupId", groupId));
        String page = screens.describe();
        assertTrue(page, page.contains(name) && page.contains("果果爸") && page.contains("张老师"));
        return a;
    }

    @Test
    public void ownerRenamesTheGroup() {
        Activity detail = openGroup("user_1001", "三年级家长群", "user_1002", "user_1004");
        // The owner's page offers 解散该群组, which confirms the page opened in the owner's view.
        assertTrue(screens.describe().contains("解散该群组"));
        assertTrue(screens.click("layout_group_name"));
        // peekNextStartedActivity reads the intent without removing it, so followStartedActivities
        // can still launch it; the intent is kept for returnResult.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        screens.followStartedActivities();
        Activity edit = screens.current();
        assertTrue(edit instanceof GroupEditActivity);

        // an empty name is not sent
        assertTrue(screens.type("edit_text_group", ""));
        shadowOf(edit).clickMenuItem(R.id.action_finished);
        screens.settle();
        // The stored name is still the original one, which shows the empty name never reached
        // ImServer.
        assertEquals("三年级家长群", J.s(ImServer.get().groupsOf("user_1001").get(0), "name"));

        assertTrue(screens.type("edit_text_group", "家校群"));
        shadowOf(edit).clickMenuItem(R.id.action_finished);
        screens.settle();
        assertEquals("家校群", J.s(ImServer.get().groupsOf("user_1001").get(0), "name"));
        // returnResult hands the edit screen's result back to the detail page through the intent
        // that started it, and the detail page then shows the new name.
        screens.returnResult(detail, started, edit);
        assertTrue(screens.describe(), screens.describe().contains("家校群"));
    }

    @Test
    public void ownerRemovesAMember() {
        Activity detail = openGroup("user_1001", "三年级家长群", "user_1002", "user_1004");
        RecyclerView grid = detail.findViewById(R.id.recyclerView);
        // The last cell in the member grid is the one clicked to open the removal screen; it
        // follows the member cells.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img_view).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        screens.followStartedActivities();
        Activity delete = screens.current();
        assertTrue(delete instanceof DeleteGroupContactActivity);
        // The empty-state text is absent, so the removal list has members to choose from.
        assertNull(screens.describe(), screens.find("暂无联系人"));

        // nothing chosen yet
        shadowOf(delete).clickMenuItem(R.id.action_confirm);
        assertEquals("请选择群成员", Screens.lastToast());

        ListView list = delete.findViewById(R.id.contact_list_view);
        View row = screens.find("果果爸爸");
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(delete).clickMenuItem(R.id.action_confirm);
        screens.settle();
        // This clicks 确定 in the confirmation dialog that the menu action opened.
        assertTrue(screens.click("确定"));
        // The group started with the owner and two members, three in all, and now holds two.
        assertEquals(2, J.a(ImServer.get().groupsOf("user_1001").get(0), "members").size());
        screens.returnResult(detail, started, delete);
        // 果果爸 is contained in 果果爸爸, so this checks that the removed member's name is gone from the
        // refreshed page.
        assertFalse(screens.describe(), screens.describe().contains("果果爸"));
    }

    @Test
    public void aMemberQuitsTheGroup() {
        // user_1004 owns this group, so user_1001 is a plain member and sees the quit entry.
        openGroup("user_1004", "兴趣班家长群", "user_1001", "user_1002");
        assertTrue(screens.click("退出该群组"));
        assertTrue(screens.click("确定"));
        assertTrue(ImServer.get().groupsOf("user_1001").isEmpty());
        // Quitting removes the group only for user_1001, and user_1002 keeps it.
        assertEquals(1, ImServer.get().groupsOf("user_1002").size());
        // After quitting, the app starts GroupListActivity, and the group is no longer listed
        // there.
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.current() instanceof GroupListActivity);
        assertNull(screens.find("兴趣班家长群"));
    }
}
