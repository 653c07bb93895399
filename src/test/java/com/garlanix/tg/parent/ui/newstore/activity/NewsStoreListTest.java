package com.garlanix.tg.parent.ui.newstore.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The stores where a product can be used, nearest to the device first. */
@RunWith(RobolectricTestRunner.class)
public class NewsStoreListTest {

    /**
     * the device location sets the distances shown; 10.1km is the nearest store's distance from it
     */
    private final Backend backend = Session.start(1001, "30.21,120.21");
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // the location is a JVM-wide system property, so it is cleared to keep it out of later
        // tests
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void theStoresOfTheProductAreListedNearestFirst() {
        screens.launch(new Intent(app, NewsStoreListActivity.class).putExtra("productId", "5101"));
        String page = screens.describe();
        assertTrue(page, page.contains("可用门店") && page.contains("杭州市滨江区江南大道100号") && page.contains("10.1km"));
        // the order in describe() follows the screen order, so the nearer store must appear first
        assertTrue(page, page.indexOf("滨江店") >= 0 && page.indexOf("滨江店") < page.indexOf("文三路店"));
    }
}
