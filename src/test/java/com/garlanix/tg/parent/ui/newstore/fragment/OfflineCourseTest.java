package com.garlanix.tg.parent.ui.newstore.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.MallHomeActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The mall home's offline-course list: the goods of its catalog. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theCatalogsGoodsAreListed() {
        LocationBean here = new LocationBean();
        here.setLat(30.281f);
        here.setLng(120.141f);
        here.setProvince("浙江省");
        here.setCity("杭州市");
        here.setArea("西湖区");
        LocationManager.getInstance().setLocation(here);
        screens.launch(new Intent(app, MallHomeActivity.class));
        String page = screens.describe();
        assertTrue(page, page.contains("儿童绘本阅读套装") && page.contains("小学数学练习册"));
    }
}
