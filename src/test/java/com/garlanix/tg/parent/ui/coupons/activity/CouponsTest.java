/*
 * Exercises the coupon lists for user 1001 and user 1002. CouponsMgrListActivity is launched
 * through its Kotlin companion with 0, and CouponsListActivity with 1, 0, or 1 and 0. Page text is
 * read through Screens, and one test also reads the e-coupon's stored status. The e-coupon test
 * marks coupon card 9621 used through the use button and a confirm dialog, then checks that it
 * leaves the list.
 */
package com.garlanix.tg.parent.ui.coupons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** My coupons: unused ones with their rule and end date, an all-goods one's goods; used tab and a user without coupons show the empty page; an e-coupon marked used. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theUnusedCouponIsListed() {
        // The Kotlin companion's getIntent is reached from Java through Companion.
        screens.launch(CouponsMgrListActivity.Companion.getIntent(app, 0));
        String page = screens.describe();
        // The coupon's title, its threshold text and its end date must all appear on its row.
        assertTrue(page, page.contains("满100减10") && page.contains("满100.00元可用") && page.contains("2027-01-01"));
        // Switching to the used tab must show the empty-list text, since this user's only coupon
        // is unused.
        assertTrue(screens.click("已使用"));
        assertTrue(screens.describe(), screens.describe().contains("暂无数据"));
    }

    @Test
    public void anAllGoodsCouponListsEveryGoodsToUseItOn() {
        screens.launch(CouponsMgrListActivity.Companion.getIntent(app, 0));
        // Both the tap and the following of the started activity must succeed before the goods
        // page can be read.
        assertTrue(screens.describe(), screens.tap("去使用") && screens.followStartedActivities());
        String page = screens.describe();
        // The coupon is valid on all goods, so the listed goods include a book set at its price of
        // 59.0.
        assertTrue(page, page.contains("可用商品") && page.contains("儿童绘本阅读套装") && page.contains("59.0"));
    }

    @Test
    public void withoutCouponsTheListIsEmpty() {
        // Switching the session to user 1002 before launching makes the list load for a user with
        // no coupons.
        Session.login(backend, 1002);
        screens.launch(CouponsMgrListActivity.Companion.getIntent(app, 0));
        String page = screens.describe();
        assertTrue(page, !page.contains("满100减10") && page.contains("暂无数据"));
    }

    @Test
    public void theCouponListShowsUsableCouponsAndTheOthersApart() {
        screens.launch(CouponsListActivity.getIntent(app, 1));
        String page = screens.describe();
        assertTrue(page, page.contains("满100减10") && page.contains("满减券") && page.contains("满100元可用"));
        // Launched with 0, the list must not contain the coupon that the list launched with 1
        // showed.
        screens.launch(CouponsListActivity.getIntent(app, 0));
        page = screens.describe();
        assertTrue(page, !page.contains("满100减10"));
    }

    @Test
    public void aValidECouponIsMarkedUsed() {
        screens.launch(CouponsListActivity.getIntent(app, 1, 0));
        String page = screens.describe();
        // An e-coupon shows as an outside coupon with a count of 1/1.
        assertTrue(page, page.contains("绘本馆亲子阅读券") && page.contains("外部券") && page.contains("1/1"));
        // Opening the coupon shows its code. Marking it used then needs a second button and a
        // confirm.
        assertTrue(screens.click("tv_btn_used"));
        assertTrue(screens.describe(), screens.describe().contains("9621 0001"));
        assertTrue(screens.click("tv_btn_use"));
        assertTrue(screens.describe(), screens.click("确定"));
        assertEquals("标记成功", Screens.lastToast());
        assertEquals("used", J.s(backend.db().find("couponCards", 9621), "status"));
        // Once its status is used, the card no longer appears on the page.
        assertTrue(screens.describe(), !screens.describe().contains("绘本馆亲子阅读券"));
    }
}
