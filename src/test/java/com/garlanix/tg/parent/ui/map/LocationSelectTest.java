/*
 * The device's location comes from a system property named by TencentLocationManager.SETTING,
 * which holds one comma-separated string. The first test sets the property, opens
 * LocationSelectActivity, checks the address and place name on screen, and picks the place, which
 * ends the activity with a LocationBean result. The second test leaves the property unset and
 * expects the failure text. tearDown clears the property, so a location never carries over into
 * the next test.
 */
package com.garlanix.tg.parent.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The location picker: the device's place is shown and picked; without a location it says so. */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void theCurrentPlaceIsPicked() {
        // The last two fields are the address and place name the list shows, and the fourth field
        // is what getCity returns below.
        System.setProperty(TencentLocationManager.SETTING, "30.281,120.141,浙江省,杭州市,西湖区,文三路,杭州市西湖区文三路90号,东部软件园");
        Activity a = screens.launch(LocationSelectActivity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("杭州市西湖区文三路90号") && page.contains("东部软件园"));
        assertTrue(screens.click("东部软件园"));
        // Picking a row ends the screen with RESULT_OK and puts the LocationBean under the extra
        // "GET_LOCATION".
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        LocationBean picked = (LocationBean) shadowOf(a).getResultIntent().getSerializableExtra("GET_LOCATION");
        assertEquals("杭州市", picked.getCity());
    }

    @Test
    public void withoutALocationItSaysSo() {
        // With no property set there is no position, and the screen shows the failure text.
        screens.launch(LocationSelectActivity.getIntent(app));
        assertTrue(screens.describe(), screens.describe().contains("定位失败"));
    }
}
