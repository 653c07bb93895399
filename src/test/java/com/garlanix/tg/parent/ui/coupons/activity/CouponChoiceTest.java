/*
 * Covers two coupon flows on a 360dp by 1600dp screen, with a session that also carries a location
 * string. The first seeds coupon activity 9702 for goods 5101 and opens the main screen's tab 1.
 * It claims the coupon from the pop-up, opens its goods list and taps the matching row to start
 * the goods page. The second opens a course by deep link and signs up. It checks that the only
 * coupon is unusable until the quantity is raised, then picks it and returns the selection to the
 * sign-up screen. The paid price drops by the coupon amount and the help dialog explains the fee.
 */
package com.garlanix.tg.parent.ui.coupons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/** A coupon's goods (from the discover tab's coupon pop-up) and choosing coupons when signing up to a course (the price drops, a fee line explains itself). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CouponChoiceTest {

    /**
     * The second argument gives the session a location. tearDown clears the TencentLocationManager
     * system property so it does not carry into other tests.
     */
    private final Backend backend = Session.start(1001, "23.17,113.41");
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void aReceivedCouponListsTheGoodsItTakes() {
        // The seeded activity limits its coupon to product 5101 through productIds. That is why
        // the goods list below must show only that book set, and why the started goods page is for
        // shopId 5101.
        backend.db().insert("couponActivities", J.obj("id", 9702, "sceneId", "1", "status", 1, "title", "绘本专享",
                "couponName", "绘本立减5元", "productType", "1", "productIds", J.tree(new long[]{5101}), "thresholdAmount", "0.00",
                "discountType", "1", "discountFormula", "5", "validityType", 2, "validityLimitDay", 7));
        screens.launch(MainActivity.getIntent(app, 1));
        // The discover tab's coupon pop-up appears only after its data loads, so the test waits
        // before looking for the claim button.
        screens.waitFor(Duration.ofMillis(2000));
        assertTrue(screens.describe(), screens.click("立即领取"));
        assertTrue(screens.click("去使用"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.current() instanceof CouponDetailGoodsListActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("绘本立减5元") && page.contains("儿童绘本阅读套装") && !page.contains("小学数学练习册"));

        View row = screens.find("儿童绘本阅读套装");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row = row.findViewById(R.id.rootlayout);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        Activity a = screens.current();
        // The tap is sent as a real down and up pair at the row's centre, in window coordinates,
        // through the activity. That way it goes through the normal touch path and not a
        // performClick.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0));
        screens.settle();
        // getNextStartedActivity removes the intent it returns, after checking that the tap
        // started the goods page with the product's id.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("5101", next.getStringExtra("shopId"));
    }

    @Test
    public void aCourseSignUpTakesACouponOnceItsAmountIsReached() {
        screens.launch(new Intent(app, RedirectActivity.class)
                .setData(Uri.parse("tgparent://openPage?action=courseDetail&productId=31021")));
        screens.followStartedActivities();
        screens.click("tv_sign_up");
        screens.followStartedActivities();

        assertTrue(screens.click("ll_coupons_btn"));
        assertTrue(screens.followStartedActivities());
        String page = screens.describe();
        // At quantity one the coupon sits in the unusable group, so its amount threshold is not
        // yet met.
        assertTrue(page, page.contains("可用优惠券(0)") && page.contains("不可用优惠券(1)"));
        screens.back();

        // One more unit raises the paid amount to 190.00. This reaches the coupon's threshold, so
        // the coupon moves to the usable group on the next visit.
        assertTrue(screens.click("btn_quality_add"));
        Activity signUp = screens.current();
        assertTrue(screens.describe(), screens.describe().contains("实付：¥190.00"));
        assertTrue(screens.click("ll_coupons_btn"));
        // The selection screen's intent is peeked so it can be matched later when the result is
        // returned to the sign-up screen.
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertTrue(screens.followStartedActivities());
        Activity select = screens.current();
        page = screens.describe();
        assertTrue(page, page.contains("可用优惠券(1)") && page.contains("满100减10"));
        View row = screens.find("满100减10");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_btn_select).performClick();
        screens.settle();
        assertTrue(screens.click("ll_select_btn"));
        // The chosen coupon's id travels back as the "selects" string extra.
        assertEquals("C9601", shadowOf(select).getResultIntent().getStringExtra("selects"));
        screens.returnResult(signUp, started, select);
        page = screens.describe();
        // 190.00 minus the coupon's 10.00 gives the 180.00 shown, with the discount line -¥10.00.
        assertTrue(page, page.contains("实付：¥180.00") && page.contains("-¥10.00"));

        assertTrue(screens.click("iv_help"));
        page = screens.describe();
        // The help icon opens a GuideDialog whose text includes the per-day price times the day
        // count.
        assertTrue(page, screens.dialog() instanceof com.garlanix.tg.parent.ui.coupons.widget.GuideDialog && page.contains("¥80.00/天 × 2天"));
    }
}
