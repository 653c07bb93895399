package com.garlanix.tg.parent.ui.child;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.child.activity.Camera360Activity;
import com.garlanix.tg.parent.ui.child.activity.ChildManageActivity;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Children: my children, a class post liked, and the store cameras (only with the store's safety pack). */
@RunWith(RobolectricTestRunner.class)
public class ChildScreensTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void myChildrenAreListed() {
        screens.launch(ChildManageActivity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("王小明") && page.contains("王小红") && page.contains("阳光小学"));
    }

    @Test
    public void aClassPostCanBeLiked() {
        screens.launch(CircleDetailActivity.getIntent(app, 6001));
        assertTrue(screens.describe(), screens.describe().contains("本周五下午三点召开家长会"));
        assertTrue(screens.click("btn_link"));
        assertTrue(J.contains(J.a(backend.db().find("dailies", 6001), "likes"), 1001));
    }

    @Test
    public void camerasShowOnlyWithTheSafetyPack() {
        screens.launch(Camera360Activity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("阳光托管中心") && page.contains("教室"));
        assertTrue(page, page.contains("育才课后班") && page.contains("您未购买该门店安全包，无法查看摄像机"));
    }
}
