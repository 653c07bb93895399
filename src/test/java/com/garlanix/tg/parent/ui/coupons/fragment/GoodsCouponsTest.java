/*
 * Robolectric tests that seed coupons for user 1001 into the in-process backend, drive the order
 * confirm page and the goods detail page, and then check both the rendered text and the backend
 * rows. Each test gets a fresh Backend session and Screens driver from the field initialisers, and
 * tearDown shuts the backend down. The coupon helper writes the rows before the screen is
 * launched, because the pages read them when they load. The tap helper turns a view into a raw
 * down/up pair sent to the list that holds it.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.newstore.activity.ConfirmOrderActivity;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** A product's coupons: the detail's coupon list, and choosing another coupon on the order confirm page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCouponsTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Every row is an unused coupon of user 1001, the session's user. When no product ids are
     * given, the productIds field is left out rather than stored as an empty array.
     */
    private void coupon(long id, String title, String amount, String threshold, long... productIds) {
        JsonObject c = J.obj("id", id, "userId", 1001, "title", title, "amount", amount, "threshold", threshold,
                "status", "unused", "expireTime", 1798761600000L);
        if (productIds.length > 0) c.add("productIds", J.tree(productIds));
        backend.db().insert("coupons", c);
    }

    /**
     * A tap on the view in its list, as the finger gives it (the list's touch listener reads taps,
     * not clicks, and matches them to the row by their place on the screen).
     */
    private void tap(RecyclerView list, View v) {
        // Both positions are taken on screen. The touch point is the centre of v, shifted by the
        // list's origin so that the event is in the list's own coordinates, which is what
        // dispatchTouchEvent on the list reads.
        int[] at = new int[2], origin = new int[2];
        v.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events sit at the same point, and the up comes 50 ms after the down, so the
            // pair reads as one quick tap.
            MotionEvent e = MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            e.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(e);
        }
        // Lets the posted click and any layout it causes run before the caller reads the screen.
        screens.settle();
    }

    @Test
    public void theOrderTakesTheCouponChosenInTheList() {
        // 9602 is tied to goods 5101, 9603 has a 30.00 threshold and no goods, and 9604 is tied
        // only to goods 5102.
        coupon(9602, "绘本立减5元", "5.00", "0.00", 5101);
        coupon(9603, "满30减3", "3.00", "30.00");
        coupon(9604, "练习册立减2元", "2.00", "0.00", 5102);
        screens.launch(ConfirmOrderActivity.getIntent(app, "5101", false, null, "绘本", 0, false));
        // Before any choice is made, the page already shows the 5.00 coupon applied.
        assertTrue(screens.describe(), screens.describe().contains("-¥5.0"));
        assertTrue(screens.click("cv_select_coupons"));
        String list = screens.describe();
        assertTrue(list, list.contains("可用优惠券(2)") && list.contains("不可用优惠券(2)") && list.contains("绘本立减5元"));
        // Climbs from the title's text view up to the row that is a direct child of the
        // RecyclerView, so the tap can target that row's content area.
        View row = screens.find("满30减3");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap((RecyclerView) row.getParent(), row.findViewById(R.id.ll_item_content));
        // After the tap, the chosen 3.00 coupon replaces the default discount.
        assertTrue(screens.describe(), screens.describe().contains("-¥3"));
        screens.click("tv_commit");
        // The id filter skips orders numbered up to 9007, which leaves the goods order this commit
        // created.
        JsonObject order = backend.db().first("orders", o -> "goods".equals(J.s(o, "kind")) && J.l(o, "id", 0) > 9007);
        assertEquals("56.00", J.s(order, "amount"));
        // Only the coupon chosen in the list is marked used; the one applied by default stays
        // unused.
        assertEquals("used", J.s(backend.db().find("coupons", 9603), "status"));
        assertEquals("unused", J.s(backend.db().find("coupons", 9602), "status"));
    }

    @Test
    public void theDetailShowsTheCouponsForTheGoodsInItsList() {
        coupon(9602, "绘本立减5元", "5.00", "0.00", 5101);
        coupon(9604, "练习册立减2元", "2.00", "0.00", 5102);
        screens.launch(GoodsDetailsAct.getIntent(app, "5101"));
        // The detail header sums up 9602, the coupon for goods 5101, by its threshold and its
        // amount.
        assertTrue(screens.describe(), screens.describe().contains("商品券 | 满0.00减5.00"));
        assertTrue(screens.click("ll_arrow"));
        String list = screens.describe();
        // The expanded list includes 9602 and another coupon already in the backend, but not 9604,
        // which belongs to other goods.
        assertTrue(list, list.contains("绘本立减5元") && list.contains("满100减10") && !list.contains("练习册立减2元"));
    }
}
