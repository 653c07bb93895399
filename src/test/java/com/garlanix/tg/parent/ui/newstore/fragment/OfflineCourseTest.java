/*
 * Launches the mall home with a session set to a location and checks that two goods from the
 * offline-course list appear in the page text. tearDown clears the location property and shuts the
 * backend down.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.MallHomeActivity;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The mall home's offline-course list: the goods of its catalog. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {

    private final Backend backend = Session.start(1001, "30.281,120.141,浙江省,杭州市,西湖区");
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // A system property outlives the test, so clearing it keeps the location from reaching the
        // next test.
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void theCatalogsGoodsAreListed() {
        // The screen is started with a plain intent carrying no extras.
        screens.launch(new Intent(app, MallHomeActivity.class));
        String page = screens.describe();
        // Only presence is checked, not order or count.
        assertTrue(page, page.contains("儿童绘本阅读套装") && page.contains("小学数学练习册"));
    }
}
