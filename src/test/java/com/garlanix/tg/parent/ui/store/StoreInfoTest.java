/*
 * Opens StoreInfoActivity for a store code and follows the screens started from it, checking the
 * page text and the backend's orders, pay orders and request count. The session starts with user
 * 0, which the first test treats as a visitor. Tests that act as a parent call Session.login for
 * user 1001 before launching. Store E3101 loads, while E9999 is used as a store whose page fails
 * to load.
 */
package com.garlanix.tg.parent.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import com.garlanix.tg.parent.common.widget.dialog.LoginDialog;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.store.activity.StoreInfoActivity;
import com.garlanix.tg.parent.ui.store.widget.loading.ProxyLoadingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * A care centre's store page: its name, address and care types; sign-up asks a visitor to log in first, and opens a
 * parent's sign-up page, whose options lead to the enrolment form, an unpaid order and its pay popup.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {

    private final Backend backend = Session.start(0);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theStorePageShowsTheCentreAndSignUpAsksAVisitorToLogIn() {
        screens.launch(StoreInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "E3101"));
        String page = screens.describe();
        assertTrue(page, page.contains("门店信息") && page.contains("阳光托管中心") && page.contains("天河区天河路1号"));
        assertTrue(screens.click("tv_sign_up"));
        // With no parent logged in, sign-up must open a LoginDialog instead of starting another
        // screen.
        assertTrue(screens.describe(), screens.dialog() instanceof LoginDialog);
    }

    @Test
    public void signUpOnAStoreThatFailedToLoadStaysOnThePage() {
        Session.login(backend, 1001);
        screens.launch(StoreInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "E9999"));
        assertTrue(screens.click("tv_sign_up"));
        // Every started screen is followed, so the check below fails if sign-up on a store that
        // failed to load moves to another page.
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof StoreInfoActivity);
    }

    @Test
    public void tappingTheFailedPageTwiceLoadsTheStoreOnce() {
        screens.launch(StoreInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "E9999"));
        View failure = screens.find("加载失败，请稍后重试");
        while (!(failure instanceof ProxyLoadingView)) failure = (View) failure.getParent();
        // The count is taken just before the taps, so only the reloads they cause are measured:
        // two quick taps must send exactly one request.
        int requests = backend.requestCount();
        failure.performClick();
        failure.performClick();
        screens.settle();
        assertEquals(requests + 1, backend.requestCount());
    }

    @Test
    public void aParentSignsUpForEveningCareWithDinnerAndTheOrderWaitsForPayment() {
        Session.login(backend, 1001);
        screens.launch(StoreInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "E3101"));
        String page = screens.describe();
        // Both care types are listed, and no subsidy label is shown for this centre.
        assertTrue(page, page.contains("午托") && page.contains("晚托") && !page.contains("平台补贴"));
        assertTrue(screens.click("报名"));
        screens.followStartedActivities();
        // the centre's evening course: its age, class size and time follow, with its prices and meals
        assertTrue(screens.describe(), screens.click("晚托"));
        // the age menu opens next; the parent opens the meals menu
        assertTrue(screens.click("餐食"));
        assertTrue(screens.describe(), screens.click("晚餐(18元/餐)"));
        page = screens.describe();
        assertTrue(page, page.contains("小班 (2-5人)") && page.contains("17:30") && page.contains("1200.00/月")
                && page.contains("5600.00/学期"));
        assertTrue(screens.click("立即报名"));
        screens.followStartedActivities();
        // no child chosen yet: the form asks for one and the child list gives it
        assertTrue(screens.click("立即报名"));
        assertTrue(screens.describe(), screens.click("去添加"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.click("王小明"));
        page = screens.describe();
        assertTrue(page, page.contains("晚托+2~4周岁+小班 (2-5人) +17:30+晚餐") && page.contains("王小明") && page.contains("餐费"));
        assertTrue(screens.click("立即报名"));
        screens.followStartedActivities();

        // The new order is found by its course id. It must be unpaid, belong to the child picked
        // from the list (2001), and carry dinner at 18 per meal.
        JsonObject order = backend.db().first("orders", o -> J.l(o, "courseId", 0) == 31012);
        assertEquals("unpaid", J.s(order, "status"));
        assertEquals(2001, J.l(order, "childId", 0));
        assertEquals(18, J.i(order, "dinner", 0));
        // The amount is the 5600 semester price plus whole dinners. For example, 7040.00 leaves
        // 1440, which is 80 meals of 18; any remainder fails the check.
        double meals = Double.parseDouble(J.s(order, "amount")) - 5600;
        assertTrue(J.s(order, "amount"), meals > 0 && meals % 18 == 0);
        page = screens.describe();
        java.time.LocalDate today = java.time.LocalDate.now();
        // The term label depends on the month. In month 9, which is over 6, the page must read the
        // year plus 上学期; in month 3, the year plus 下学期.
        assertTrue(page, page.contains("费用支付") && page.contains("阳光托管中心") && page.contains("按学期")
                && page.contains(today.getYear() + (today.getMonthValue() > 6 ? "上学期" : "下学期")));
        // the pay popup: WeChat is not installed, the order stays unpaid
        assertTrue(screens.click("立即报名"));
        assertTrue(screens.describe(), screens.click("确认支付"));
        assertEquals("未安装微信或微信版本过低", Screens.lastToast());
        assertEquals("unpaid", J.s(order, "status"));
        // The failed pay attempt still leaves a pay order for this order, carrying the same
        // amount.
        assertEquals(J.s(order, "amount"), J.s(backend.db().first("payOrders", p -> J.l(p, "orderId", 0) == J.l(order, "id", 0)), "amount"));
    }
}
