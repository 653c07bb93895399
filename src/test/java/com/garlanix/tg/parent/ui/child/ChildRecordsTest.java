/*
 * Drives the child screens through Robolectric against a test backend. Each test gets a fresh
 * backend for user 1001, and tearDown shuts it down. The edit test opens the child form by id and
 * checks both the toast and the stored row. The records tests first pick a child through
 * ChildListActivity. SignActivity and GrowthRecordActivity are then launched with no child extra,
 * so what they show depends on that earlier pick.
 */
package com.garlanix.tg.parent.ui.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.garlanix.tg.parent.model.user.DefaultChildManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.child.activity.AddOrEditChildInfoActivity;
import com.garlanix.tg.parent.ui.child.activity.ChildListActivity;
import com.garlanix.tg.parent.ui.child.activity.GrowthRecordActivity;
import com.garlanix.tg.parent.ui.child.activity.ItemGrowthActivity;
import com.garlanix.tg.parent.ui.child.activity.SignActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/** A child's details edited, and the sign-in and growth records of the child picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChildRecordsTest {

    /**
     * A new backend and Screens driver are built for every test method, because JUnit creates a
     * fresh instance of the class per test.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clearing the pick before shutting the backend down keeps one test's chosen child from
        // changing what the next test's record screens show.
        DefaultChildManager.getInstance().clearDefaultChild(); // the pick is kept across the app's runs
        backend.shutdown();
    }

    @Test
    public void theChildsNameIsEditedAndAnEmptyNameRefused() {
        // The extra id 2001 is the same key checked in the children table below, so the form and
        // the assertion refer to one row.
        Activity edit = screens.launch(AddOrEditChildInfoActivity.getIntent(app).putExtra("id", 2001L));
        assertTrue(screens.describe(), screens.describe().contains("王小明"));
        // An empty name is submitted first. The only visible result is the refusal toast, and the
        // form stays open for the second attempt.
        screens.type("edit_child_name", "");
        screens.click("tv_add_message_bottom");
        assertEquals("请填写小孩姓名", Screens.lastToast());
        screens.type("edit_child_name", "王晓明");
        screens.click("tv_add_message_bottom");
        assertEquals("保存成功", Screens.lastToast());
        // The saved name is read back from the database row, not the screen, to prove the save
        // reached the backend.
        assertEquals("王晓明", J.s(backend.db().find("children", 2001), "name"));
        assertTrue(edit.isFinishing());
    }

    /** Picks the child whose records are shown, as the child tab does with its child list. */
    private void pick(String child) {
        // Picking a child is done through the real list. A successful pick shows up as the list
        // activity finishing itself, which the next assertion checks.
        Activity list = screens.launch(ChildListActivity.getIntent(app));
        assertTrue(screens.describe(), screens.click(child));
        assertTrue(screens.describe(), list.isFinishing());
    }

    @Test
    public void signInsAndGrowthRecordsOfThePickedChildAreListedAndARecordOpens() {
        pick("王小明");
        // No child id is passed here, so the sign-in list can only come from the child picked just
        // before.
        screens.launch(SignActivity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("签退") && page.contains("阳光托管中心") && page.contains("李老师"));

        screens.launch(GrowthRecordActivity.getIntent(app));
        assertTrue(screens.describe(), screens.describe().contains("阳光小学 | 三年级"));
        // Clicking the child's name on a growth record starts the detail screen.
        // followStartedActivities then launches that pending intent so current() becomes
        // ItemGrowthActivity.
        assertTrue(screens.click("王小明"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof ItemGrowthActivity);
        assertTrue(screens.describe(), screens.describe().contains("王小明") && screens.describe().contains("年"));
    }

    @Test
    public void aChildWithoutSignInsShowsAnEmptyList() {
        pick("王小红");
        screens.launch(SignActivity.getIntent(app));
        // The empty-list text must appear and the first child's centre name must be absent, which
        // shows the list is filtered by the picked child and not shared.
        assertTrue(screens.describe(), screens.describe().contains("暂无数据") && !screens.describe().contains("阳光托管中心"));
    }
}
