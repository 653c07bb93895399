/*
 * Covers the order list tabs and the order detail. Each test launches MyOrderListActivity on a tab
 * index or OrderDetailsActivity on an order id, answers the confirmation prompts, and checks order
 * status in the backend or the page text. Seeded orders 9001 (unpaid) and 9007 (awaiting receipt)
 * are used throughout, and some tests change 9007's stored fields before launching. The whole
 * class runs on a 360dp by 1600dp screen.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.order.activity.MyOrderListActivity;
import com.garlanix.tg.parent.ui.order.activity.OrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;
import backend.routes.PayRoutes;
import com.google.gson.JsonObject;
import com.renlatro.JPay;

/** "My orders": the tabs, cancel and confirm receipt with the prompt, paying an unpaid goods order, a finished order's coupon card and review, the order detail and logistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyOrdersTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Reads the status field of the stored order, or null if the order is missing.
     */
    private String status(long id) {
        return J.s(backend.db().find("orders", id), "status");
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirst() {
        // Tab 1 shows the two unpaid orders and leaves out 文具礼盒.
        screens.launch(MyOrderListActivity.getIntent(app, 1));
        String page = screens.describe();
        assertTrue(page, page.contains("儿童绘本套装") && page.contains("2026春季学期餐费") && !page.contains("文具礼盒"));
        assertTrue(page, screens.click("取消订单"));
        // 取消 in the prompt only dismisses it and leaves 9001 unpaid; only 确定 sends the cancel,
        // which is given two seconds.
        assertTrue(screens.click("取消"));
        assertEquals("unpaid", status(9001));
        assertTrue(screens.click("取消订单"));
        assertTrue(screens.click("确定"));
        screens.waitFor(java.time.Duration.ofSeconds(2));
        assertEquals("cancelled", status(9001));
    }

    @Test
    public void aRefreshWhileAskingStillCancelsTheOrderAsked() {
        screens.launch(MyOrderListActivity.getIntent(app, 1));
        assertTrue(screens.describe(), screens.click("取消订单"));
        // While the prompt is open, a newer unpaid order is added and a refresh event is posted,
        // so the list reloads behind the dialog. 确定 must still cancel 9001, the order the prompt
        // was opened for, and not the new one.
        JsonObject newer = backend.db().insert("orders", J.obj("userId", 1001, "kind", "goods", "status", "unpaid",
                "title", "手工彩泥", "amount", "25.00", "dateCreated", backend.db().now()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.garlanix.tg.parent.ui.order.model.OrderEventBean());
        screens.waitFor(java.time.Duration.ofSeconds(3));
        assertTrue(screens.describe(), screens.describe().contains("手工彩泥") && screens.click("确定"));
        screens.waitFor(java.time.Duration.ofSeconds(2));
        assertEquals("cancelled", status(9001));
        assertEquals("unpaid", status(J.l(newer, "id", 0)));
    }

    @Test
    public void confirmingReceiptFinishesADeliveredOrder() {
        // Tab 3 holds the delivered order, and confirming receipt moves 9007 to finished.
        screens.launch(MyOrderListActivity.getIntent(app, 3));
        assertTrue(screens.describe(), screens.click("确认收货"));
        assertTrue(screens.click("确定"));
        assertEquals("finished", status(9007));
    }

    @Test
    public void payingFromTheDetailFailsWithoutWeChatAndAPaidOrderShowsAsPaid() {
        screens.launch(OrderDetailsActivity.getIntent(app, 9001));
        // With no JPay answer set, payment fails and 9001 stays unpaid, but a pay order of type 1
        // has already been made for it.
        assertTrue(screens.click("立即付款"));
        assertEquals("支付失败,请重新支付", Screens.lastToast());
        assertEquals("unpaid", status(9001));
        JsonObject payOrder = backend.db().first("payOrders", p -> J.l(p, "orderId", 0) == 9001);
        assertEquals(1, J.i(payOrder, "type", 0));

        JPay.answerNextPayment(JPay.Answer.SUCCESS);
        assertTrue(screens.click("立即付款"));
        // The second attempt makes another pay order, picked out by object identity against the
        // first; marking it paid moves 9001 to waitDelivery.
        JsonObject second = backend.db().first("payOrders", p -> J.l(p, "orderId", 0) == 9001 && p != payOrder);
        PayRoutes.channelPaid(backend.db(), J.l(second, "id", 0));
        assertEquals("waitDelivery", status(9001));
        assertTrue(screens.followStartedActivities());
        String page = screens.describe();
        assertTrue(page, page.contains("支付成功") && page.contains("¥128.00"));
    }

    @Test
    public void theDetailShowsTheOrderAndItsLogistics() {
        screens.launch(OrderDetailsActivity.getIntent(app, 9007));
        String page = screens.describe();
        assertTrue(page, page.contains("小学数学练习册") && page.contains("文三路100号"));
        // The logistics page opens as a new activity and shows 9007's carrier and tracking number.
        assertTrue(screens.click("查看物流"));
        assertTrue(screens.followStartedActivities());
        page = screens.describe();
        assertTrue(page, page.contains("顺丰速运") && page.contains("SF1234567890"));
    }

    @Test
    public void anEmptyTabAndAnUnknownOrderSayWhatIsWrong() {
        // User 1002 owns none of the seeded orders, so tab 0 shows the empty text and the detail
        // of 9001 shows none of its contents.
        Session.login(backend, 1002);
        screens.launch(MyOrderListActivity.getIntent(app, 0));
        String page = screens.describe();
        assertTrue(page, !page.contains("儿童绘本套装") && page.contains("暂无订单"));
        screens.launch(OrderDetailsActivity.getIntent(app, 9001));
        page = screens.describe();
        assertTrue(page, !page.contains("儿童绘本套装") && !page.contains("王丽"));
    }

    @Test
    public void aFinishedOrderShowsItsCouponCardAndIsReviewed() {
        // 9007 is made finished with coupon card 9621 on its stored object before the list loads
        // on tab 4.
        JsonObject order = backend.db().find("orders", 9007);
        order.addProperty("status", "finished");
        order.addProperty("couponCardId", "9621");
        screens.launch(MyOrderListActivity.getIntent(app, 4));
        assertTrue(screens.describe(), screens.click("查看核销码"));
        // The coupon button is checked only by the class of the next started intent; the activity
        // itself is not followed.
        assertEquals(com.garlanix.tg.parent.ui.coupons.activity.CouponsListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screens.click("评价"));
        // The review button opens a Flutter route, and its intent URI must name the activity, the
        // comment-edit page and the order id.
        String route = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().toUri(0);
        assertTrue(route, route.contains("TGFlutterActivity") && route.contains("productEditCommentDetail") && route.contains("9007"));
    }

    @Test
    public void aReviewedOrderShowsItsReview() {
        JsonObject order = backend.db().find("orders", 9007);
        order.addProperty("status", "finished");
        order.addProperty("reviewed", true);
        // A stored review for 9007, together with reviewed set, gives the finished tab a 查看评价
        // button whose page lists that one comment.
        backend.db().insert("reviews", J.obj("orderId", "9007", "userId", 1001, "score", 5, "comment", "练习册很实用", "time", backend.db().now()));
        screens.launch(MyOrderListActivity.getIntent(app, 4));
        assertTrue(screens.describe(), screens.click("查看评价"));
        assertTrue(screens.followStartedActivities());
        String page = screens.describe();
        assertTrue(page, page.contains("练习册很实用") && page.contains("评价(1)"));
    }

    @Test
    public void anOrderNotShippedHasNoLogistics() {
        // Order 9002 has not shipped, so the logistics page shows the empty message and no
        // carrier.
        screens.launch(com.garlanix.tg.parent.ui.order.activity.LogisticsActivity.getIntent(app, 9002));
        String page = screens.describe();
        assertTrue(page, !page.contains("顺丰速运") && page.contains("暂无物流信息"));
    }
}
