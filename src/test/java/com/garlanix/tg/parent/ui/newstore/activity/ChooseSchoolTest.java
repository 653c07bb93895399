/*
 * Starts a session with a device location and checks the school chooser. The nearby list holds two
 * schools but not a third, a name search finds the third, and clicking it opens its detail screen
 * with the address. tearDown clears the location property as well as shutting down the backend.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Choosing a school: the schools near the device, searching by name, a school's detail. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSchoolTest {

    /**
     * The location given here decides which schools count as nearby; 滨江实验小学 must fall outside that
     * set.
     */
    private final Backend backend = Session.start(1001, "30.281,120.141");
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // A system property outlives the test, so clearing it keeps this location from reaching
        // later tests in the same JVM.
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void nearbySchoolsAreListedAndOneIsFoundByName() {
        screens.launch(ChooseSchoolActivity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("阳光小学") && page.contains("育才中学") && !page.contains("滨江实验小学"));
        screens.type("et_search", "滨江");
        // Typing alone does not search; clicking tv_search runs it.
        assertTrue(screens.click("tv_search"));
        page = screens.describe();
        // The search result replaces the nearby list, so 育才中学 must be gone.
        assertTrue(page, page.contains("滨江实验小学") && !page.contains("育才中学"));
        assertTrue(screens.click("滨江实验小学"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.describe().contains("学校详情") && screens.describe().contains("江南大道8号"));
    }
}
