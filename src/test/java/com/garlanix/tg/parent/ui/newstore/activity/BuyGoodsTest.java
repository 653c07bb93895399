/*
 * Drives the goods detail page, ConfirmOrderDialog and ConfirmOrderActivity against a backend
 * session for user 1001. After each purchase it reads orders, goods stock, coupons and pay orders.
 * JPay is given the next payment's answer before tv_commit is clicked. PayRoutes.channelPaid is
 * then called on the pay order tied to the order, and only after that call is the order expected
 * to read waitDelivery. newOrder finds the order a test has just placed. The ConfirmOrderActivity
 * arguments are passed by position, and the fourth-last string gives the number of copies.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.utils.dialog.ConfirmOrderDialog;
import com.google.gson.JsonObject;
import com.renlatro.JPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;
import backend.routes.PayRoutes;

/** Buying goods: the detail page (and its 收藏), the order confirm page (address, coupon, pay), sold out, pay failed / cancelled / paid. */
@RunWith(RobolectricTestRunner.class)
public class BuyGoodsTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Returns the first goods order other than 9001 whose dateCreated is within 60 s of the
     * backend's now(). It is expected to be null when the test placed no order, and the stock
     * check at the end relies on that.
     */
    private JsonObject newOrder() {
        return backend.db().first("orders", o -> J.l(o, "id", 0) != 9001 && "goods".equals(J.s(o, "kind"))
                && J.l(o, "dateCreated", 0) >= backend.db().now() - 60_000);
    }

    @Test
    public void collectingOnTheDetailKeepsTheGoodsInTheCollection() {
        screens.launch(GoodsDetailsAct.getIntent(app, "5101"));
        // Each click on 收藏 toggles 1001 in the collects array of goods 5101.
        assertTrue(screens.describe(), screens.click("收藏"));
        assertTrue(J.contains(J.a(backend.db().find("goods", 5101), "collects"), 1001));
        assertTrue(screens.click("收藏"));
        assertFalse(J.contains(J.a(backend.db().find("goods", 5101), "collects"), 1001));
    }

    @Test
    public void buyingFromTheDetailPlacesAnUnpaidOrderWhenWeChatIsMissing() {
        screens.launch(GoodsDetailsAct.getIntent(app, "5101"));
        String page = screens.describe();
        assertTrue(page, page.contains("儿童绘本阅读套装") && page.contains("¥59.0") && page.contains("¥99.0"));
        assertTrue(page, page.contains("2店通用") && !page.contains("加载失败"));
        // No payment answer is set here. Committing must leave an unpaid 59.00 order, a stock of
        // 19 and a 支付失败 toast, and then open the order detail showing 待付款.
        assertTrue(screens.click("tv_buy"));
        assertTrue(screens.followStartedActivities());
        page = screens.describe();
        assertTrue(page, page.contains("文三路100号") && page.contains("无可用优惠劵"));
        assertTrue(screens.click("tv_commit"));
        JsonObject order = newOrder();
        assertNotNull(order);
        assertEquals("unpaid", J.s(order, "status"));
        assertEquals("59.00", J.s(order, "amount"));
        assertEquals(19, J.i(backend.db().find("goods", 5101), "stock", -1));
        assertEquals("支付失败,请重新支付", Screens.lastToast());
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.describe().contains("订单详情") && screens.describe().contains("待付款"));
    }

    @Test
    public void theOrderDialogComesBackWithItsGoodsWhenTheScreenIsRecreated() {
        GoodsDetailsAct detail = (GoodsDetailsAct) screens.launch(GoodsDetailsAct.getIntent(app, "5101"));
        // the extras GoodsDetailsFragment's 立即购买 opens it with for goods without specs
        Bundle args = new Bundle();
        args.putString("shopId", "5101");
        args.putBoolean("CheckVip", false);
        args.putString("goodsName", "儿童绘本阅读套装");
        new ConfirmOrderDialog(args).show(detail.getSupportFragmentManager(), "");
        screens.settle();
        assertTrue(screens.describe(), screens.describe().contains("文三路100号"));
        assertTrue(screens.type("edit_leaving_a_message", "放在门卫室"));
        // After recreate, the dialog must come back with its address, its price and the message
        // typed before.
        screens.recreate();
        String page = screens.describe();
        assertTrue(page, page.contains("--- dialog") && page.contains("文三路100号") && page.contains("¥59.00"));
        assertTrue(page, page.contains("放在门卫室"));
    }

    @Test
    public void aPaidOrderIsShownAsPaidAndACancelledPaymentKeepsTheOrder() {
        screens.launch(ConfirmOrderActivity.getIntent(app, "5101", false, null, "绘本", 0, false));
        JPay.answerNextPayment(JPay.Answer.SUCCESS);
        assertTrue(screens.click("tv_commit"));
        JsonObject order = newOrder();
        // A successful payment answer alone still leaves the order unpaid.
        assertEquals("unpaid", J.s(order, "status"));
        // The pay order is found by its orderId. The order is not read again, so the next
        // assertion expects channelPaid to change the same object that newOrder returned.
        PayRoutes.channelPaid(backend.db(), J.l(backend.db().first("payOrders", p -> J.l(p, "orderId", 0) == J.l(order, "id", 0)), "id", 0));
        assertEquals("waitDelivery", J.s(order, "status"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.describe().contains("支付成功") && screens.describe().contains("¥59.00"));
    }

    @Test
    public void aPaymentOfAThousandOrMoreOpensThePaidPage() {
        // Eighteen copies at 59.00 less the 10.00 coupon: 18 × 59 = 1062, and 1062 − 10 = 1052.00.
        screens.launch(ConfirmOrderActivity.getIntent(app, "5101", false, null, "绘本", 0, false, null, null, "18", -1, 5101));
        JPay.answerNextPayment(JPay.Answer.SUCCESS);
        assertTrue(screens.click("tv_commit"));
        JsonObject order = newOrder();
        assertEquals("1052.00", J.s(order, "amount"));
        PayRoutes.channelPaid(backend.db(), J.l(backend.db().first("payOrders", p -> J.l(p, "orderId", 0) == J.l(order, "id", 0)), "id", 0));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.describe().contains("支付成功") && screens.describe().contains("¥1052.00"));
    }

    @Test
    public void soldOutGoodsCannotBeBoughtAndTwoCopiesTakeTheCouponWhichTheOrderDetailShows() {
        screens.launch(GoodsDetailsAct.getIntent(app, "5102"));
        // Goods 5102 is sold out, so tv_buy only shows a toast and starts no activity.
        screens.click("tv_buy");
        assertEquals("该商品已抢完", Screens.lastToast());
        assertTrue(!screens.followStartedActivities());

        // Two copies: 2 × 59 = 118, and less the 10.00 coupon that gives 108.00. A cancelled
        // payment still marks coupon 9601 used and leaves the order unpaid.
        android.content.Intent two = ConfirmOrderActivity.getIntent(app, "5101", false, null, "绘本", 0, false, null, null, "2", -1, 5101);
        screens.launch(two);
        String page = screens.describe();
        assertTrue(page, page.contains("-¥10.0") && page.contains("108"));
        JPay.answerNextPayment(JPay.Answer.CANCEL);
        screens.click("tv_commit");
        JsonObject order = newOrder();
        assertEquals("108.00", J.s(order, "amount"));
        assertEquals("used", J.s(backend.db().find("coupons", 9601), "status"));
        assertEquals("unpaid", J.s(order, "status"));
        assertTrue(screens.followStartedActivities());
        page = screens.describe();
        assertTrue(page, page.contains("订单详情") && page.contains("-¥10.0"));
    }

    @Test
    public void anOrderNeedsAnAddressAndEnoughStock() {
        // User 1002 has no address on the confirm page, so commit stops at 请填写收货人信息.
        Session.login(backend, 1002);
        screens.launch(ConfirmOrderActivity.getIntent(app, "5101", false, null, "绘本", 0, false));
        assertTrue(screens.describe(), !screens.describe().contains("文三路100号"));
        screens.click("tv_commit");
        assertEquals("请填写收货人信息", Screens.lastToast());

        Session.login(backend, 1001);
        // Back as user 1001, thirty copies exceed the stock, so 库存不足 is shown and no order is
        // created.
        screens.launch(ConfirmOrderActivity.getIntent(app, "5101", false, null, "绘本", 0, false, null, null, "30", -1, 5101));
        screens.click("tv_commit");
        assertEquals("库存不足", Screens.lastToast());
        assertEquals(null, newOrder());
    }
}
