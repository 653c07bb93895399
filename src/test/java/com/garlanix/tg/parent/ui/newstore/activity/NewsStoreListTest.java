package com.garlanix.tg.parent.ui.newstore.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The stores where a product can be used, nearest to the device first. */
@RunWith(RobolectricTestRunner.class)
public class NewsStoreListTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theStoresOfTheProductAreListedNearestFirst() {
        LocationBean here = new LocationBean();
        here.setLat(30.21f);
        here.setLng(120.21f);
        LocationManager.getInstance().setLocation(here);
        screens.launch(new Intent(app, NewsStoreListActivity.class).putExtra("productId", "5101"));
        String page = screens.describe();
        assertTrue(page, page.contains("可用门店") && page.contains("杭州市滨江区江南大道100号") && page.contains("10.1km"));
        assertTrue(page, page.indexOf("滨江店") >= 0 && page.indexOf("滨江店") < page.indexOf("文三路店"));
    }
}
