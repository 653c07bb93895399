/*
 * Drives NewsStoreListActivity for product 5101 through Screens and checks the page text that
 * Screens.describe returns. JUnit makes a new instance for each test, so every test gets its own
 * backend from the field initialisers. tearDown shuts that backend down and clears the
 * TencentLocationManager.SETTING system property, so neither carries into the next test.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The stores where a product can be used, nearest to the device first; a store's map button shows that store on the map. */
@RunWith(RobolectricTestRunner.class)
public class NewsStoreListTest {

    private final Backend backend = Session.start(1001, "30.21,120.21");
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void theStoresOfTheProductAreListedNearestFirst() {
        screens.launch(new Intent(app, NewsStoreListActivity.class).putExtra("productId", "5101"));
        String page = screens.describe();
        // The described page is the assertion message, so a failing check prints what was on
        // screen.
        assertTrue(page, page.contains("可用门店") && page.contains("杭州市滨江区江南大道100号") && page.contains("10.1km"));
        // indexOf gives -1 for a missing name, so this also fails when the second store is not
        // listed at all, not only when it comes first.
        assertTrue(page, page.indexOf("滨江店") >= 0 && page.indexOf("滨江店") < page.indexOf("文三路店"));
    }

    @Test
    public void theMapButtonOfAStoreShowsThatStoreOnTheMap() throws Exception {
        // a map app that opens geo: links
        ComponentName map = new ComponentName("com.example.map", "com.example.map.Show");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity intents only match filters that declare CATEGORY_DEFAULT, so the fake
        // map activity needs it to receive the geo: view intent.
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(map);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(map, geo);
        screens.launch(new Intent(app, NewsStoreListActivity.class).putExtra("productId", "5101"));
        assertTrue(screens.clickInRow("阳光绘本馆（文三路店）", R.id.tv_map));
        // getNextStartedActivity hands back the intent the map button started; its data must be
        // the chosen store's geo: URI.
        assertEquals("geo:30.2790,120.1420", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
