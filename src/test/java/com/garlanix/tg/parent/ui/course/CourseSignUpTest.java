package com.garlanix.tg.parent.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.parent.ui.course.activity.SignUpActivity;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/**
 * A centre's course: its detail page, the sign-up form priced by the stand-in, and the unpaid order handed
 * to payment (also for a special offer, one child at its price); a course no longer offered shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseSignUpTest {

    /**
     * Starts user 1001's session with a location string as well as the user id.
     */
    private final Backend backend = Session.start(1001, "23.17,113.41");
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void signingUpMakesAnOrderToPay() {
        // The deep link goes through RedirectActivity, which starts the course detail.
        // followStartedActivities then moves the driver onto that started screen.
        screens.launch(new Intent(RuntimeEnvironment.getApplication(), RedirectActivity.class)
                .setData(Uri.parse("tgparent://openPage?action=courseDetail&productId=31021")));
        screens.followStartedActivities();
        String page = screens.describe();
        assertTrue(page, page.contains("寒假临时托管") && page.contains("阳光托管中心"));

        assertTrue(screens.click("tv_sign_up"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof SignUpActivity);
        // Lets delayed work on the sign-up page run before its text is read.
        screens.waitFor(Duration.ofMillis(100));
        page = screens.describe();
        // The child is filled in, and the price shown is for one place: 95.00.
        assertTrue(page, page.contains("王小明") && page.contains("实付：¥95.00"));

        // the start date is needed first
        assertTrue(screens.click("tv_sign_up"));
        assertEquals("请选择入学时间", Screens.lastToast());
        // Opens the start-date picker and confirms its default choice.
        assertTrue(screens.click("rl_enter_time"));
        assertTrue(screens.click("txt_age_ensure"));
        // Adds a second place, which doubles the total from 95.00 to 190.00.
        assertTrue(screens.click("btn_quality_add"));
        assertTrue(screens.describe(), screens.describe().contains("实付：¥190.00"));

        assertTrue(screens.click("tv_sign_up"));
        // The order is found by its course productId, 31021.
        JsonObject order = backend.db().first("orders", o -> J.l(o, "productId", 0) == 31021);
        assertEquals("190.00", J.s(order, "amount"));
        // The quantity of 2 matches the two places added on the form.
        assertEquals(2, J.i(order, "quantity", 0));
        assertEquals("unpaid", J.s(order, "status"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof PayMoneyActivity);
        assertTrue(screens.describe(), screens.describe().contains("确认支付"));
    }

    @Test
    public void aSpecialOfferIsSignedUpForOneChildAtItsPrice() {
        screens.launch(new Intent(RuntimeEnvironment.getApplication(), RedirectActivity.class)
                .setData(Uri.parse("tgparent://openPage?action=courseDetail&productId=31022")));
        screens.followStartedActivities();
        // The detail page of the special offer shows its no-refund notice.
        assertTrue(screens.describe(), screens.describe().contains("特惠课程报名后不可退款"));

        assertTrue(screens.click("tv_sign_up"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof SignUpActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("【临托】春节特惠托管") && page.contains("王小明") && page.contains("实付：¥60.00"));

        // This sign-up button is clicked by its label rather than by its id.
        assertTrue(screens.click("立即报名"));
        assertEquals("请选择入学时间", Screens.lastToast());
        assertTrue(screens.click("rl_enter_time"));
        assertTrue(screens.click("txt_age_ensure"));
        // No quantity step is taken, so the order is for one child at 60.00.
        assertTrue(screens.click("立即报名"));
        JsonObject order = backend.db().first("orders", o -> J.l(o, "productId", 0) == 31022);
        assertEquals("60.00", J.s(order, "amount"));
        assertEquals(1, J.i(order, "quantity", 0));
        assertEquals("unpaid", J.s(order, "status"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof PayMoneyActivity);
    }

    @Test
    public void aCourseNoLongerOfferedShowsTheServersAnswer() {
        // Course 31099 is not in the backend, so the detail page shows the server's error message
        // instead of a course.
        screens.launch(CourseDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "31099"));
        String page = screens.describe();
        assertTrue(page, page.contains("课程不存在"));
    }
}
