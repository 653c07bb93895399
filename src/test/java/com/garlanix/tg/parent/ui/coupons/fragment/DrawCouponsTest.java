/*
 * Hosts DrawCouponsFragment in a minimal SingleFragmentActivity and checks claiming from it for
 * user 1001 at a given location. A claim shows a success toast and adds exactly one coupon row for
 * template 9611. A coupon of template 9612, already held by user 1002 before the page opens, shows
 * the all-claimed label.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/** The coupon centre (no screen of the app hosts it: shown in a plain host): platform and shop coupons, claiming one; one all claimed shows so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DrawCouponsTest {

    /**
     * The location string is passed to the session. tearDown clears the TencentLocationManager
     * property it leaves behind.
     */
    private final Backend backend = Session.start(1001, "30.281,120.141");
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    /** The shortest host of the fragment, as the app has none. */
    public static class Host extends SingleFragmentActivity {
        @Override
        protected Fragment onCreateFragment() {
            // The fragment is created with a null argument, the only input the test gives it.
            return DrawCouponsFragment.newInstance(null);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    private void open() {
        screens.launch(new Intent(app, Host.class));
    }

    @Test
    public void aCouponIsClaimedOnce() {
        open();
        String page = screens.describe();
        // The page title and a platform-wide coupon are checked, as is a shop name, so both coupon
        // sources are present.
        assertTrue(page, page.contains("领券中心") && page.contains("全平台满50减5") && page.contains("阳光绘本馆（文三路店）"));
        assertTrue(screens.click("tv_btn_used"));
        assertEquals("领取成功", Screens.lastToast());
        // Exactly one row must match template 9611 for user 1001. J.l defaults to 0, so rows
        // missing either field never count.
        assertEquals(1, backend.db().where("coupons", c -> J.l(c, "templateId", 0) == 9611 && J.l(c, "userId", 0) == 1001).size());
    }

    @Test
    public void aCouponAllClaimedByOthersCannotBeClaimed() {
        // The row is inserted before open(), so the page's first load already sees template 9612
        // held by another user.
        backend.db().insert("coupons", J.obj("userId", 1002, "templateId", 9612, "title", "绘本馆满30减8", "status", "unused"));
        open();
        assertTrue(screens.describe(), screens.describe().contains("已领完"));
    }
}
